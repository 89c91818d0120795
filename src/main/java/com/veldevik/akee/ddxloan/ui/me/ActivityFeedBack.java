/*
 * Lets the user submit feedback with an optional theme and a required body. When the submit button
 * is tapped, fullContent checks the body and copies both fields into mTheme and mContent. One of
 * two builders then sends them through the presenter as JSON: the logged-in path is used when a
 * token was found in SharedPreferences at initData, and the guest path otherwise. When the
 * presenter reports success, a one-button dialog thanks the user, and confirming it opens
 * ActivityAboultUs and closes this screen.
 */
package com.veldevik.akee.ddxloan.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivity;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.databinding.ActivityFeedbackBinding;
import com.veldevik.akee.ddxloan.gson.JsonBuilder;
import com.veldevik.akee.ddxloan.presenter.PresentFeedBack;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.views.FilletDialog;

/**
 * 意见反馈
 */
public class  ActivityFeedBack extends BaseActivity<PresentFeedBack, ActivityFeedbackBinding> implements Contracts.FeedView {

    private String mTheme, mContent;//记录用户提交的反馈的意见
    private String token;   //用户登录凭证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected PresentFeedBack createPresent() {
        return new PresentFeedBack();
    }

    @Override
    protected void initView() {

    }

    /**
     * 从本地SP文件中获取用户登录凭证token
     */
    @Override
    protected void initData() {
        // The token is read once here. A login that completes while this screen stays open is not
        // seen until the screen is created again.
        token = TextUtils.isEmpty(SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString()) ? "" : SharedPreferencesUtil.getData("SP_USERTOKEN", "").toString();

        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // fullContent must run before either apply method, because it fills the mTheme and
        // mContent fields that they send.
        mViewBinding.btnFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullContent()) {
                    if (TextUtils.isEmpty(token)) {
                        applyVsNoToken();
                    } else {
                        applyVsToken();
                    }
                } else {
                    TipsToast.gankCenter("请先填写您的建议");
                }
            }
        });

        //给整个输入框区域添加点击事件
        mViewBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is made focusable before requestFocus is called, so a tap anywhere in
                // the surrounding area places the cursor in the body field.
                mViewBinding.etContent.setFocusable(true);
                mViewBinding.etContent.setFocusableInTouchMode(true);
                mViewBinding.etContent.requestFocus();

            }
        });
    }


    /**
     * Guest submission: the body goes under "suggest" and the theme under "title", with the action
     * name that has no trailing "s" and no token.
     */
    private void applyVsNoToken() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("suggest", mContent);
        jsonBuilder.addParam("title", mTheme);
        String json = jsonBuilder.build();
        getP().feedApply("app_submit_suggest", json);
    }


    /**
     * Logged-in submission: it uses the same JSON as the guest path, but a different action name
     * and the token as a separate argument.
     */
    private void applyVsToken() {
        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.addParam("suggest", mContent);
        jsonBuilder.addParam("title", mTheme);
        String json = jsonBuilder.build();
        getP().feedApplyLogined("app_submit_suggests", token, json);
    }


    /**
     * This check has a side effect: on success it trims and stores both fields. For example, theme
     * "  " and body " abc " give the default theme text and "abc". On failure the previous values
     * are left unchanged.
     */
    private boolean fullContent() {
        if (TextUtils.isEmpty(mViewBinding.etContent.getText().toString().trim())) {
            return false;
        } else {
            mTheme = TextUtils.isEmpty(mViewBinding.etTheme.getText().toString().trim())?"无主题":mViewBinding.etTheme.getText().toString().trim();
            mContent = mViewBinding.etContent.getText().toString().trim();
            return true;
        }
    }


    @Override
    public void onFeedSuccess(String bean) {
        // The negative button is hidden. Only a confirm press navigates away, so closing the
        // dialog any other way leaves the feedback screen open.
        new FilletDialog(ActivityFeedBack.this, R.style.confirm_dialog, "您的建议已提交，我们将尽快完善", new FilletDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    Intent i=new Intent(ActivityFeedBack.this,ActivityAboultUs.class);
                    startActivity(i);
                    finish();
                }
            }
        }).setTitle("感谢您的建议").setNegativeVisiable(false).show();
    }

    @Override
    public void onFeedFailed(String eMsg) {

    }



}
