/*
 * Reads the username, password and email fields, checks that the ones the pressed button needs are
 * filled, and hands them to UserLogPresenter, which answers through loadDataSuccess or
 * loadDataError. The EditText fields are filled by ButterKnife.bind in onCreate and emptied by
 * unbind in onDestroy, so they are usable only between those two calls.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.content.Intent;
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
 * Log in or register with the account service; a success signs the user in and closes the screen.
 */
public class LoginActivity extends AppCompatActivity implements UserLogView {

    EditText etUsername;
    EditText etPassword;
    EditText etEmail;

    private Unbinder unbinder;
    private UserLogPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_login);
        unbinder = ButterKnife.bind(this);
        // Results of login and register come back to this activity through the UserLogView methods
        // it implements.
        presenter = new UserLogPresenter(this, this);
    }

    /**
     * Handles the three views that LoginActivity_ViewBinding wires here. The username is trimmed
     * but the password is taken as typed, so "  ann " becomes "ann" while a password of spaces
     * passes the empty check.
     */
    void onViewClicked(View view) {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        switch (view.getId()) {
            case R.id.btn_login:
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    TipsToast.gank("请输入用户名和密码");
                } else {
                    presenter.login(username, password);
                }
                break;
            case R.id.btn_register:
                // The email is read only on the register path, because login does not use it.
                String email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(email)) {
                    TipsToast.gank("请输入用户名、密码和邮箱");
                } else {
                    presenter.register(username, password, email);
                }
                break;
            case R.id.t_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public void loadDataSuccess(MyUser user) {
        TipsToast.gank("欢迎，" + user.getUsername());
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
