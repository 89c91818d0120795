/*
 * Collects a username, email and new password, checks that none is empty, and asks
 * UserLogPresenter to reset the password. The reply comes to loadDataSuccess, which confirms and
 * closes the screen, or to loadDataError, which shows the message and keeps the entered values.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.zbill.model.bean.remote.MyUser;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.UserLogPresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.UserLogView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets a new password for a user whose registered email matches.
 */
public class ForgetPasswordActivity extends AppCompatActivity implements UserLogView {

    EditText etUsername;
    EditText etEmail;
    EditText etPassword;

    private Unbinder unbinder;
    private UserLogPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_forget_password);
        unbinder = ButterKnife.bind(this);
        presenter = new UserLogPresenter(this, this);
    }

    /**
     * Reads no view id, because only the reset button is wired to this method.
     */
    void onViewClicked(View view) {
        String username = etUsername.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces stay part of it, while the
        // username and email lose theirs.
        String password = etPassword.getText().toString();
        // After trimming, a username or email of only spaces counts as empty, but a password of
        // only spaces does not.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            TipsToast.gank("请输入用户名、邮箱和新密码");
        } else {
            presenter.resetPassword(username, email, password);
        }
    }

    @Override
    public void loadDataSuccess(MyUser user) {
        TipsToast.gank("密码已重置，请登录");
        finish();
    }

    @Override
    public void loadDataError(Throwable throwable) {
        TipsToast.gank(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
