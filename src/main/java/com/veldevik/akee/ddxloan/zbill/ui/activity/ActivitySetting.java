/*
 * Settings screen on a data-bound layout that shows cache size and app version, clears the cache
 * after a confirm dialog, and uses one button either to open login or to sign out. Login state is
 * read from the SP_USERTOKEN preference each time it is needed, and an empty token counts as
 * logged out. Signing out blanks the token and id, resets the stored name, reports sign-off to
 * Umeng analytics, posts an EventObj with code 1 on the default EventBus and closes the screen.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivityNoPresenter;
import com.veldevik.akee.ddxloan.databinding.SettingBanding;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.utils.CleanDataUtils;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.views.FilletDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ActivitySetting extends BaseActivityNoPresenter<SettingBanding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

        View btnOut = mViewBinding.btnSettingOut;
        btnOut.setVisibility(View.GONE);

        // The label follows the stored token: an empty token gets the go-to-login text, and any
        // other value gets the sign-out text.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
            mViewBinding.btnSettingOut.setText("前去登录");
        }else{
            mViewBinding.btnSettingOut.setText("退出登录");
        }
    }

    @Override
    public void onEventMainThread(EventObj eventObj) {
        super.onEventMainThread(eventObj);
        // Only code 2 is handled here; it relabels the button for sign-out without checking the
        // token again.
        if (eventObj.getCode() == 2) {
            mViewBinding.btnSettingOut.setText("退出登录");
        }
    }

    @Override
    public void initData() {

        // The cache size lookup can throw; on failure the text view keeps its layout value and
        // setup carries on.
        try {
            mViewBinding.tvCache.setText(CleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewBinding.tvVersion.setText("当前版本V" + CommonUtils.getSystemVersion(this));
        mViewBinding.btnSettingOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is read again on every click rather than cached, so a login made after
                // initView is picked up.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString())) {
                    Intent in = new Intent(ActivitySetting.this, com.veldevik.akee.ddxloan.ui.LoginActivity.class);
                    startActivity(in);
                }else {
                    // The preferences are written before the event is posted and the screen
                    // finishes, so whatever reacts to code 1 finds them already reset.
                    SharedPreferencesUtil.saveData("SP_USERTOKEN", "");
                    SharedPreferencesUtil.saveData("SP_USERNAME", "点击登录");
                    SharedPreferencesUtil.saveData("SP_USERID", "");

                    MobclickAgent.onProfileSignOff();
                    EventBus.getDefault().post(new EventObj(1));
                    finish();
                }
            }
        });

        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBinding.rlCleancache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FilletDialog(ActivitySetting.this, R.style.confirm_dialog, "确定清除所有的缓存？", new FilletDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            CleanDataUtils.clearAllCache(ActivitySetting.this, new CleanDataUtils.OnCleanCacheSuccess() {
                                @Override
                                public void refreshCleanUi() {
                                    // The success callback sets a fixed zero label instead of
                                    // measuring the cache size again.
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
            public void onClick(View v) {
                // The version is read again on each tap; no update check is made, so the toast
                // always reports the newest version.
                mViewBinding.tvVersion.setText("当前版本V" + CommonUtils.getSystemVersion(ActivitySetting.this));
                TipsToast.gankCenter("已是最新版本");
            }
        });

        mViewBinding.rlEvalution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsToast.gankCenter("此功能正在完善，敬请期待");
            }
        });
    }
}
