/*
 * Runs a phone-number login screen that sends a one-time code by SMS or voice and then signs the
 * user in. Each send button checks the number, hides itself and shows a label that counts down
 * from 60 seconds on its own timer, while the request goes to the presenter as a JSON string. The
 * presenter reports back through the Contracts.LoginView callbacks: code results show a toast, and
 * a successful login stores the session, logs analytics and leaves the screen. The click handlers
 * start timers that are built in initData, so they depend on initData having run first.
 */
package com.veldevik.akee.ddxloan.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.bean.BeanUserInfo;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityLoginBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.presenter.PresentLogin;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.LocalTimer;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.TagAliasOperatorHelper;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.utils.VerificationUtils;
import com.veldevik.akee.ddxloan.views.UserMentPop;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<PresentLogin, ActivityLoginBinding> implements Contracts.LoginView {
    /**
     * Two separate timers, so the SMS and voice countdowns can run at the same time without
     * resetting each other.
     */
    private CountDownTimer mCodeTimer, mVoiceTimer;
    /**
     * Both cooldowns are 60,000 ms and tick every 1,000 ms, which gives a countdown of about 60
     * labelled steps.
     */
    private final long CODETIME = 60 * 1000;
    private final long VOICETIME = 60 * 1000;
    private UserMentPop mUserPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected PresentLogin createPresent() {
        return new PresentLogin();
    }

    @Override
    protected void initData() {
        // On each tick the remaining milliseconds are divided by 1000 with integer division, so
        // 45,300 ms left shows as "45秒". On finish the countdown label is hidden and the send
        // button comes back with the text "重新发送".
        mCodeTimer = new LocalTimer(CODETIME, 1000, new LocalTimer.OnTimerCallBack() {
            @Override
            public void onTimerTick(long millisUntilFinished) {
                mViewBinding.tvLoginThread.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onTimerfinish() {
                // Skips the view changes if the activity has already been destroyed when the timer
                // ends.
                if (!isDestroyed()) {
                    mViewBinding.tvLoginThread.setVisibility(View.GONE);
                    mViewBinding.tvLoginGetcode.setVisibility(View.VISIBLE);
                    mViewBinding.tvLoginGetcode.setText("重新发送");
                }
            }
        });
        mVoiceTimer = new LocalTimer(VOICETIME, 1000, new LocalTimer.OnTimerCallBack() {
            @Override
            public void onTimerTick(long millisUntilFinished) {
                mViewBinding.tvLoginThreadv.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onTimerfinish() {
                if (!isDestroyed()) {
                    mViewBinding.tvLoginThreadv.setVisibility(View.GONE);
                    mViewBinding.tvLoginVoice.setVisibility(View.VISIBLE);
                    mViewBinding.tvLoginVoice.setText("重新发送");
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Underlines the voice-code link and turns on anti-aliasing so the underlined text draws
        // smoothly.
        mViewBinding.tvLoginVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mViewBinding.tvLoginVoice.getPaint().setAntiAlias(true);
        mViewBinding.tvLoginGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed first, so a field holding only spaces counts as empty. The
                // empty check comes before the format check, so each failure shows its own toast.
                String num = mViewBinding.etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    TipsToast.gankCenter("手机号不能为空");
                    return;
                } else {
                    if (!VerificationUtils.isMobileNO(num)) {
                        TipsToast.gankCenter("手机号错误");
                        return;
                    }
                }
                // The button is swapped for the countdown label before the request is sent, so
                // repeat taps are blocked even if the network call is slow or fails.
                mViewBinding.tvLoginThread.setVisibility(View.VISIBLE);
                mViewBinding.tvLoginGetcode.setVisibility(View.GONE);
                mCodeTimer.start();
                getCode(num);
            }
        });
        mViewBinding.tvLoginResendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resend handler repeats the first send exactly. It hides tvLoginGetcode, not
                // its own view, and restarts the same code timer.
                String num = mViewBinding.etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    TipsToast.gankCenter("手机号不能为空");
                    return;
                } else {
                    if (!VerificationUtils.isMobileNO(num)) {
                        TipsToast.gankCenter("手机号错误");
                        return;
                    }
                }
                mViewBinding.tvLoginThread.setVisibility(View.VISIBLE);
                mViewBinding.tvLoginGetcode.setVisibility(View.GONE);
                mCodeTimer.start();
                getCode(num);
            }
        });
        mViewBinding.tvLoginVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mViewBinding.etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    TipsToast.gankCenter("手机号不能为空");
                    return;
                } else {
                    if (!VerificationUtils.isMobileNO(num)) {
                        TipsToast.gankCenter("手机号错误");
                        return;
                    }
                }
                // The voice path uses its own label, button and timer, and otherwise follows the
                // same checks and order as the SMS path.
                mViewBinding.tvLoginThreadv.setVisibility(View.VISIBLE);
                mViewBinding.tvLoginVoice.setVisibility(View.GONE);
                mVoiceTimer.start();
                getVoiceCode(num);
            }
        });
        mViewBinding.tvLoginResendv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mViewBinding.etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    TipsToast.gankCenter("手机号不能为空");
                    return;
                } else {
                    if (!VerificationUtils.isMobileNO(num)) {
                        TipsToast.gankCenter("手机号错误");
                        return;
                    }
                }
                mViewBinding.tvLoginThreadv.setVisibility(View.VISIBLE);
                mViewBinding.tvLoginVoice.setVisibility(View.GONE);
                mVoiceTimer.start();
                getVoiceCode(num);
            }
        });
        mViewBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mViewBinding.etNumber.getText().toString().trim();
                String code = mViewBinding.etCode.getText().toString().trim();
                // Nothing is sent unless canLogin passes. Any field that fails has already shown
                // its toast.
                if (canLogin(num, code)) {
                    doLogin(num, code);
                }
            }
        });
        mViewBinding.tvLoginProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on every tap, and the field keeps only the latest one.
                mUserPop = new UserMentPop(LoginActivity.this);
                mUserPop.showAtLocation(mViewBinding.tvLoginProtocol, Gravity.CENTER, 0, 0);
            }
        });
        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both timers are stopped before super.onDestroy() so that no later tick or finish
        // callback updates the views of a torn-down screen.
        if (mCodeTimer != null) {
            mCodeTimer.onFinish();
            mCodeTimer.cancel();
        }
        if (mVoiceTimer != null) {
            mVoiceTimer.onFinish();
            mVoiceTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the login payload with the phone number, the code, a fixed system value of 1, the
     * device's system version and the channel read from the UMENG_CHANNEL manifest meta-data. It
     * sends this to the presenter under the "app_phone_register" name.
     */
    private void doLogin(String num, String code) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("phone_number", num);
        jsonBuilder.addParam("code", code);
        jsonBuilder.addParam("system", 1);
        jsonBuilder.addParam("version", CommonUtils.getSystemVersion(this));
        jsonBuilder.addParam("platform", CommonUtils.getAppMetaData(this, "UMENG_CHANNEL"));
        String json = jsonBuilder.build();
        getP().doLogin("app_phone_register", json);
    }

    /**
     * Returns false at the first failed check (empty phone, bad phone format, empty code) and
     * shows a toast for it. The code is only checked for being empty, not for its length or
     * format.
     */
    private boolean canLogin(String num, String code) {
        boolean result = false;
        if (TextUtils.isEmpty(num)) {
            TipsToast.gankCenter("手机号不能为空");
            return result;
        } else {
            if (!VerificationUtils.isMobileNO(num)) {
                TipsToast.gankCenter("手机号错误");
                return result;
            }
        }
        if (TextUtils.isEmpty(code)) {
            TipsToast.gankCenter("验证码不能为空");
            return result;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onGetCodeSuccess(String s) {
        // Makes the code field focusable and moves focus there, so the user can type the code as
        // soon as the send succeeds. The server's message is then shown.
        mViewBinding.etCode.setFocusable(true);
        mViewBinding.etCode.setFocusableInTouchMode(true);
        mViewBinding.etCode.requestFocus();
        TipsToast.gankCenter(s);
    }

    @Override
    public void onGetCodeFailed(String eMsg) {
        TipsToast.gankCenter(eMsg);
    }

    @Override
    public void onLoginSuccess(BeanUserInfo.DataBean dataBean) {
        // Registers the push alias. The shared sequence is incremented before it is passed in, so
        // each request gets a new sequence number.
        final TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = "reg_user";
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        // Saves the token, phone number and uid as key/value preferences so later screens can read
        // the logged-in session.
        SharedPreferencesUtil.saveData("SP_USERTOKEN", dataBean.getToken());
        SharedPreferencesUtil.saveData("SP_USERNAME", dataBean.getPhone_number());
        SharedPreferencesUtil.saveData("SP_USERID", dataBean.getUid());
        MobclickAgent.onProfileSignIn(dataBean.getPhone_number());
        // Records the same login event in two analytics services, labelled with the channel name
        // followed by "登录".
        MobclickAgent.onEvent(this, "U_LOGIN", CommonUtils.getAppMetaData(this, "UMENG_CHANNEL") + "登录");
        StatService.onEvent(this, "U_LOGIN", CommonUtils.getAppMetaData(this, "UMENG_CHANNEL") + "登录");
        // Posts EventObj(2) on the default EventBus so that screens still open can react to the
        // login.
        EventBus.getDefault().post(new EventObj(2));
        // If the JP_LOGINNAME extra is absent it reads as 0, and the screen just finishes and
        // returns to its caller. A value of 1 instead starts Activity_Home as a fresh task and
        // clears the existing back stack.
        if (getIntent().getIntExtra("JP_LOGINNAME", 0) == 1) {
            Intent intent = new Intent(LoginActivity.this, Activity_Home.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onLoginFailed(String eMsg) {
        TipsToast.gankCenter(eMsg);
    }

    /**
     * Both code requests send only the phone number. They differ only in the request name, and
     * both go through the presenter's getCode, so both report back to onGetCodeSuccess or
     * onGetCodeFailed.
     */
    private void getCode(String num) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("phone_number", num);
        String json = jsonBuilder.build();
        getP().getCode("app_phone_get_code", json);
    }

    private void getVoiceCode(String num) {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("phone_number", num);
        String json = jsonBuilder.build();
        getP().getCode("app_phone_get_speech_code", json);
    }
}
