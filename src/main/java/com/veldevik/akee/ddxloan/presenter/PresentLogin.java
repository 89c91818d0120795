/*
 * Presenter for the login screen, which requests an SMS code and then logs in through a newly
 * built login model. The code request runs silently. The login request is wrapped in the loading
 * indicator, which is hidden on either outcome before the user data or failure text reaches the
 * view. Callbacks deliver only while the view is attached.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanUserInfo;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelLogin;
import com.veldevik.akee.ddxloan.ui.LoginActivity;

public class PresentLogin extends OtherPresenter<ModelLogin, LoginActivity> implements Contracts.LoginPresenter {
    @Override
    public void getCode(String url, String para) {
        loadModel().getSMSCode(url, para, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView()!=null){
                    getIView().onGetCodeSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().onGetCodeFailed(result);
                }
            }
        });
    }

    @Override
    public void doLogin(String url, String para) {
        // There is no null check before showLoading, so doLogin must be called while the activity
        // is attached.
        getIView().showLoading();
        loadModel().getUserInfo(url, para, new Contracts.DataListener<BeanUserInfo.DataBean>() {
            @Override
            public void successInfo(BeanUserInfo.DataBean result) {
                if (getIView()!=null){
                    getIView().hideLoading();
                    // On success, the view receives the user data bean produced by the model.
                    getIView().onLoginSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().hideLoading();
                    getIView().onLoginFailed(result);
                }
            }
        });
    }

    @Override
    public ModelLogin loadModel() {
        return new ModelLogin();
    }
}
