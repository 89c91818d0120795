/*
 * Presenter for LoginPop, offering the same code and login requests as PresentLogin through a
 * newly built login model. Unlike PresentLogin, neither request touches a loading indicator.
 * Results and failure text go straight to the LoginPop callbacks while it is still attached.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanUserInfo;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelLogin;
import com.veldevik.akee.ddxloan.views.LoginPop;

public class PresentLoginPop extends OtherPresenter<ModelLogin, LoginPop> implements Contracts.LoginPresenter {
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
        // No loading indicator wraps the login request in this presenter.
        loadModel().getUserInfo(url, para, new Contracts.DataListener<BeanUserInfo.DataBean>() {
            @Override
            public void successInfo(BeanUserInfo.DataBean result) {
                if (getIView()!=null){
                    getIView().onLoginSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().onLoginFailed(result);
                }
            }
        });
    }

    @Override
    public ModelLogin loadModel() {
        // Builds a fresh model on each call, using the same model type as PresentLogin.
        return new ModelLogin();
    }
}
