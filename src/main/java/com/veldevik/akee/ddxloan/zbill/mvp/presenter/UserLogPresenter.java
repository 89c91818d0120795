/*
 * Forwards sign-in, sign-up and password reset requests to UserModel together with the view, so
 * every result or error reaches the view from the model rather than from this class. Nothing is
 * checked here; input checks such as the empty-field test in ForgetPasswordActivity happen before
 * these calls.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.UserModel;
import com.veldevik.akee.ddxloan.zbill.mvp.view.UserLogView;

public class UserLogPresenter {
    private final UserModel model;
    private final UserLogView view;

    public UserLogPresenter(Context context, UserLogView view) {
        this.model = new UserModel(context);
        this.view = view;
    }

    public void login(String username, String password) {
        model.login(username, password, view);
    }

    public void register(String username, String password, String email) {
        model.register(username, password, email, view);
    }

    public void resetPassword(String username, String email, String newPassword) {
        model.resetPassword(username, email, newPassword, view);
    }
}
