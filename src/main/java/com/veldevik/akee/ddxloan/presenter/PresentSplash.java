/*
 * Presenter for the splash screen that asks a model to load package data and passes either the
 * result or the failure message to the activity. No loading indicator is shown, and each callback
 * reaches the view only while getIView() is non-null.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanSplash;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelSplash;
import com.veldevik.akee.ddxloan.ui.ActivitySplash;

public class PresentSplash extends OtherPresenter<ModelSplash, ActivitySplash> implements Contracts.SplashPresenter {
    @Override
    public ModelSplash loadModel() {
        // A new model is built on each call.
        return new ModelSplash();
    }

    @Override
    public void loadPackage(String url, String json) {
        loadModel().loadPackage(url, json, new Contracts.DataListener<BeanSplash.DataBean>() {
            @Override
            public void successInfo(BeanSplash.DataBean result) {
                if (getIView() != null) {
                    getIView().onLoadPackageSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onLoadPackageFailed(result);
                }
            }
        });
    }
}
