/*
 * Reads and edits the signed-in user through UserModel. getUser and updateUser first fetch the
 * current user with the static UserModel.getCurrentUser and, when there is none, report an error
 * instead of going further.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.UserModel;
import com.veldevik.akee.ddxloan.zbill.model.bean.remote.MyUser;
import com.veldevik.akee.ddxloan.zbill.mvp.view.UserInfoView;

public class UserInfoPresenter {
    private final Context context;
    private final UserModel model;
    private final UserInfoView view;

    public UserInfoPresenter(Context context, UserInfoView view) {
        this.context = context;
        this.model = new UserModel(context);
        this.view = view;
    }

    public void getUser() {
        MyUser user = UserModel.getCurrentUser(context);
        if (user == null) {
            view.loadDataError(new Exception("未登录"));
        } else {
            view.loadDataSuccess(user);
        }
    }

    public void updateUser(String nickName, String email) {
        MyUser user = UserModel.getCurrentUser(context);
        if (user == null) {
            view.loadDataError(new Exception("未登录"));
        } else {
            // The view is handed to the model, which reports the outcome of the update itself;
            // this presenter sends no success callback here.
            model.updateUser(user, nickName, email, view);
        }
    }

    public void logout() {
        // No view callback follows a logout.
        model.logout();
    }
}
