/*
 * Shows a login popup where the user enters a phone number, requests an SMS or voice verification
 * code, and logs in with that code. Button handlers validate the input, build JSON bodies and pass
 * them to the presenter, which reports back through the LoginView callbacks implemented here. Two
 * one-minute countdowns swap each request button for a remaining-seconds label, then swap it back
 * when they end, when a code request fails or when the popup is dismissed. While the popup exists
 * the host activity's window is dimmed to half alpha, and the dismiss listener restores full
 * alpha. A successful login stores the returned user data in shared preferences and closes the
 * popup.
 */
package com.veldevik.akee.ddxloan.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.bean.BeanUserInfo;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentLoginPop;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.LocalTimer;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.TagAliasOperatorHelper;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.utils.VerificationUtils;

public class LoginPop extends PopupWindow implements Contracts.LoginView{

    private View mContentView;
    private EditText mPhone, mCode;
    private TextView mGetCode,mGetVoice,mProtocol,mCodeThread,mVoiceThread,mReGetCode,mReGetVoice;
    private Button btnGo;
    private ImageView imgClose;
    private Activity mContext;
    /**
     * Both countdown lengths are in milliseconds: 1000 * 60 = 60000, one minute, ticked every 1000
     * ms by the timers built in initPop.
     */
    private final long CODETIME = 1000 * 60;
    private final long VOICETIME = 1000 * 60;

    private PresentLoginPop mPresent;
    private CountDownTimer mCodeTimer, mVoiceTimer;
    /**
     * Receives clicks on the protocol text. It is assigned after initPop has registered the
     * listeners, which works because the listener reads this field only when clicked.
     */
    private OnAgreenProtocolCall mCallBack;

    public interface OnAgreenProtocolCall{
        void onAgreen();
    }

    /**
     * The view is built and its listeners are wired before the presenter is attached; the
     * presenter is used only from click handlers, so it is in place by the time any request is
     * made.
     */
    public LoginPop(Activity context, OnAgreenProtocolCall call){
        mContext = context;
        initPop();
        mPresent = new PresentLoginPop();
        mPresent.attachView(this);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        mCallBack = call;
    }

    private void initPop(){
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mLayoutInflater.inflate(R.layout.pop_login, null);
        initView(mContentView);
        initListen();
        // The popup takes the full display width and half its height; on a 1080 x 1920 display
        // that is 1080 x 960.
        int h = mContext.getWindowManager().getDefaultDisplay().getHeight()/2;
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(mContentView);
        this.setWidth(w);
        this.setHeight(h);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.anim_pop_alpha);
        this.update();
        BitmapDrawable bw = new BitmapDrawable();
        this.setBackgroundDrawable(bw);
        // Dims the activity window as soon as the popup is built, not when it is shown;
        // poponDismissListener sets the alpha back to 1.
        backgroundAlpha(0.5f);
        this.setOnDismissListener(new poponDismissListener());
        // The back key dismisses the popup; returning false leaves the event unconsumed.
        mContentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                }
                return false;
            }
        });

        mCodeTimer = new LocalTimer(CODETIME, 1000, new LocalTimer.OnTimerCallBack() {
            @Override
            public void onTimerTick(long tick) {
                // The tick is divided by 1000, so a value of 45000 shows 45 followed by the
                // seconds suffix.
                mCodeThread.setText(tick/1000 + "秒");
            }

            @Override
            public void onTimerfinish() {
                // The finish step can arrive after the activity is gone, so the views are changed
                // only while it is not destroyed: the label is hidden and the request button comes
                // back with resend text.
                if (!mContext.isDestroyed()){
                    mCodeThread.setVisibility(View.GONE);
                    mGetCode.setVisibility(View.VISIBLE);
                    mGetCode.setText("重新发送");
                }
            }
        });
        mVoiceTimer = new LocalTimer(VOICETIME, 1000, new LocalTimer.OnTimerCallBack() {
            @Override
            public void onTimerTick(long tick) {
                mVoiceThread.setText(tick/1000 + "秒");
            }

            @Override
            public void onTimerfinish() {
                if (!mContext.isDestroyed()){
                    mVoiceThread.setVisibility(View.GONE);
                    mGetVoice.setVisibility(View.VISIBLE);
                    mGetVoice.setText("重新发送");
                }
            }
        });
    }

    private void initListen(){
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four request handlers validate the same way: an empty number or a malformed
                // number each show a centered toast and stop, and only a valid number sends the
                // request and starts the countdown.
                String num = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(num)){
                    TipsToast.gankCenter("手机号不能为空");
                }else if (!VerificationUtils.isMobileNO(num)){
                    TipsToast.gankCenter("手机号错误");
                }else {
                    // The countdown starts without waiting for the server reply. A failed request
                    // ends it in onGetCodeFailed, which shows the button again.
                    mCodeThread.setVisibility(View.VISIBLE);
                    mGetCode.setVisibility(View.GONE);
                    getCode(num);
                    mCodeTimer.start();
                }
            }
        });
        // The resend views use the same label, button and timer as the first-request handler
        // above, so either one drives the single SMS countdown.
        mReGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(num)){
                    TipsToast.gankCenter("手机号不能为空");
                }else if (!VerificationUtils.isMobileNO(num)){
                    TipsToast.gankCenter("手机号错误");
                }else {
                    mCodeThread.setVisibility(View.VISIBLE);
                    mGetCode.setVisibility(View.GONE);
                    getCode(num);
                    mCodeTimer.start();
                }
            }
        });
        mGetVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(num)){
                    TipsToast.gankCenter("手机号不能为空");
                }else if (!VerificationUtils.isMobileNO(num)){
                    TipsToast.gankCenter("手机号错误");
                }else {
                    mVoiceThread.setVisibility(View.VISIBLE);
                    mGetVoice.setVisibility(View.GONE);
                    getVoiceCode(num);
                    mVoiceTimer.start();
                }
            }
        });
        mReGetVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(num)){
                    TipsToast.gankCenter("手机号不能为空");
                }else if (!VerificationUtils.isMobileNO(num)){
                    TipsToast.gankCenter("手机号错误");
                }else {
                    mVoiceThread.setVisibility(View.VISIBLE);
                    mGetVoice.setVisibility(View.GONE);
                    getVoiceCode(num);
                    mVoiceTimer.start();
                }
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = mPhone.getText().toString().trim();
                String code = mCode.getText().toString().trim();
                // canLogin shows its own toast on failure, so a false result simply ends the
                // click.
                if (canLogin(num, code)){
                    doLogin(num, code);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.onAgreen();
            }
        });
    }

    private void initView(View contentView){
        mReGetCode = (TextView) contentView.findViewById(R.id.tv_login_resendcode);
        mReGetVoice = (TextView) contentView.findViewById(R.id.tv_login_resendv);
        mCodeThread = (TextView) contentView.findViewById(R.id.tv_login_thread);
        mVoiceThread = (TextView) contentView.findViewById(R.id.tv_login_threadv);
        mCode = (EditText) contentView.findViewById(R.id.et_code);
        mPhone = (EditText) contentView.findViewById(R.id.et_number);
        mGetCode = (TextView) contentView.findViewById(R.id.tv_login_getcode);
        mGetVoice = (TextView) contentView.findViewById(R.id.tv_login_voice);
        btnGo = (Button) contentView.findViewById(R.id.btn_login);
        mProtocol = (TextView) contentView.findViewById(R.id.tv_login_protocol);
        imgClose = (ImageView) contentView.findViewById(R.id.iv_loginpop_close);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // onFinish is called directly so the label and button are reset even though the
            // countdown stops early, because cancel alone does not run the finish step. initPop
            // assigns both timers, so the null checks pass whenever the popup was built.
            if (mCodeTimer != null){
                mCodeTimer.onFinish();
                mCodeTimer.cancel();
            }
            if (mVoiceTimer != null){
                mVoiceTimer.onFinish();
                mVoiceTimer.cancel();
            }
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onGetCodeSuccess(String code) {
        // Shows the presenter's returned string in a toast; the code field is not filled in.
        TipsToast.gank(code);
    }

    @Override
    public void onGetCodeFailed(String eMsg) {
        TipsToast.gank(eMsg);
        // A running countdown ends, so its request button shows again at once.
        if (mCodeThread.getVisibility() == View.VISIBLE) {
            mCodeTimer.onFinish();
            mCodeTimer.cancel();
        }
        if (mVoiceThread.getVisibility() == View.VISIBLE) {
            mVoiceTimer.onFinish();
            mVoiceTimer.cancel();
        }
    }

    @Override
    public void onLoginSuccess(BeanUserInfo.DataBean dataBean) {
        // Marks the app as logged in before the helper call and the preference writes.
        App.LOGINFLAG = 1;
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // The shared sequence number is increased before use, so this request is handed to the
        // helper with a new number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = "reg_user";
        TagAliasOperatorHelper.getInstance().handleAction(mContext,TagAliasOperatorHelper.sequence, tagAliasBean);
        // Token, phone number and user id are saved under fixed keys before the popup closes,
        // which also ends any running countdowns through the dismiss listener.
        SharedPreferencesUtil.saveData("SP_USERTOKEN", dataBean.getToken());
        SharedPreferencesUtil.saveData("SP_USERNAME",dataBean.getPhone_number());
        SharedPreferencesUtil.saveData("SP_USERID",dataBean.getUid());
        dismiss();
    }

    @Override
    public void onLoginFailed(String eMsg) {
        TipsToast.gank(eMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 登录
     */
    private void doLogin(String num, String code){
        // The body carries the phone and code, a fixed system value of 1, the app version and the
        // channel read from manifest metadata. The presenter sends it under the name
        // app_phone_register, so login and registration go through one call.
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("phone_number", num);
        jsonBuilder.addParam("code", code);
        jsonBuilder.addParam("system", 1);
        jsonBuilder.addParam("version", CommonUtils.getSystemVersion(mContext));
        jsonBuilder.addParam("platform", CommonUtils.getAppMetaData(mContext, "UMENG_CHANNEL"));
        String json = jsonBuilder.build();
        mPresent.doLogin("app_phone_register", json);
    }

    /**
     * 获取验证码
     * @param phone
     */
    private void getCode(String phone){
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("phone_number", phone);
        String json = jsonBuilder.build();
        // Replies for both SMS and voice requests come back to onGetCodeSuccess and
        // onGetCodeFailed.
        mPresent.getCode("app_phone_get_code", json);
    }

    /**
     * 获取语音验证码
     * @param phone
     */
    private void getVoiceCode(String phone){
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("phone_number", phone);
        String json = jsonBuilder.build();
        // Uses the same presenter method as SMS codes with only the method name changed.
        mPresent.getCode("app_phone_get_speech_code", json);
    }

    /**
     * Checks only that both fields are non-empty, phone first, so an empty phone hides an empty
     * code; the number's format is checked only in the code-request handlers.
     */
    private boolean canLogin(String num, String code){
        boolean flag = false;
        if (TextUtils.isEmpty(num)){
            TipsToast.gankCenter("手机号不能为空");
        }else if (TextUtils.isEmpty(code)){
            TipsToast.gankCenter("验证码不能为空");
        }else {
            flag = true;
        }
        return flag;
    }
}
