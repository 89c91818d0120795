/*
 * Settings screen with a single login/logout button, cache size display and clearing, a version
 * row and an evaluation row. The button text is set from the stored token in initView and is
 * changed to the logout label when an EventObj with code 2 arrives. Logging out blanks the stored
 * token and user id, resets the stored name, signs the profile off in Umeng analytics, and posts
 * EventObj(1) on the default EventBus so other screens can reset. The screen then closes. The
 * other rows either show dialogs and toasts or update labels in place.
 */
package com.veldevik.akee.ddxloan.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivityNoPresenter;
import com.veldevik.akee.ddxloan.databinding.SettingBanding;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.utils.CleanDataUtils;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.views.FilletDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class ActivitySetting extends BaseActivityNoPresenter<SettingBanding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

        // The label is picked from whether the stored token is empty. Logins that happen later
        // reach this screen through onEventMainThread.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
            mViewBinding.btnSettingOut.setText("前去登录");
        } else {
            mViewBinding.btnSettingOut.setText("退出登录");
        }
    }


    /**
     * 登录成功后，退出登录文字变成退出登录
     * @param event
     */
    @Override
    public void onEventMainThread(EventObj event) {
        super.onEventMainThread(event);
        // Only code 2 is handled here. Code 1 is the logout event this screen posts itself just
        // before it finishes.
        if (event.getCode() == 2) {
            mViewBinding.btnSettingOut.setText("退出登录");
        }
    }

    @Override
    public void initData() {
        // Reading the cache size may throw. The exception is caught so the rest of initData still
        // wires the listeners, and the cache label keeps its layout text.
        try {
            mViewBinding.tvCache.setText(CleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewBinding.tvVersion.setText("当前版本V"+CommonUtils.getSystemVersion(this));

        mViewBinding.btnSettingOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read again at click time rather than cached, so a login made after
                // the screen opened is respected.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent i = new Intent(ActivitySetting.this, LoginActivity.class);
                    startActivity(i);
                } else {
                    // The name is reset to the placeholder text that MeFragment also shows when it
                    // receives code 1.
                    SharedPreferencesUtil.saveData("SP_USERTOKEN", "");
                    SharedPreferencesUtil.saveData("SP_USERNAME", "点击登录");
                    SharedPreferencesUtil.saveData("SP_USERID", "");
                    MobclickAgent.onProfileSignOff();
                    // The event is posted before finish so that listeners such as MeFragment can
                    // update their labels.
                    EventBus.getDefault().post(new EventObj(1));
                    finish();
                }
            }
        });

        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        mViewBinding.rlCleancache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FilletDialog(ActivitySetting.this, R.style.confirm_dialog, "确定清除所有的缓存？", new FilletDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // After clearing, the callback writes a fixed zero size instead of
                            // measuring the cache again.
                            CleanDataUtils.clearAllCache(ActivitySetting.this, new CleanDataUtils.OnCleanCacheSuccess() {
                                @Override
                                public void refreshCleanUi() {
                                    mViewBinding.tvCache.setText("0.00K");
                                }
                            });

                        }
                    }
                }).setTitle("温馨提示").setNegativeVisiable(true).show();
            }
        });


        mViewBinding.rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the version row only redraws the version label and always shows the
                // up-to-date toast. No version lookup is made.
                mViewBinding.tvVersion.setText("当前版本V"+CommonUtils.getSystemVersion(ActivitySetting.this));
                TipsToast.gankCenter("已是最新版本");
            }
        });

        mViewBinding.rlEvalution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The evaluation row only shows a not-yet-available toast.
                TipsToast.gankCenter("此功能正在完善，敬请期待");
            }
        });


    }


}
