/*
 * Presenter for the feedback screen. Each submit shows the view's loading indicator and hands the
 * request to a newly built feedback model. On either callback it hides the indicator and reports
 * the success or failure text to the view. Callbacks first check that the view is still attached,
 * because the answer arrives after the call has returned.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelFeedBack;
import com.veldevik.akee.ddxloan.ui.me.ActivityFeedBack;

public class PresentFeedBack extends OtherPresenter<ModelFeedBack,ActivityFeedBack> implements Contracts.FeedPresenter {
    @Override
    public ModelFeedBack loadModel() {
        // A new model is built on every call, so no model instance is kept between requests.
        return new ModelFeedBack();
    }

    @Override
    public void feedApply(String url, String para) {
        // This runs before the request and without a null check, so a view must be attached when
        // the method is called.
        getIView().showLoading();
        loadModel().applyFeed(url, para, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onFeedSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onFeedFailed(result);
                }
            }
        });
    }

    @Override
    public void feedApplyLogined(String url, String token, String para) {
        getIView().showLoading();
        loadModel().applyFeedLogined(url, token, para, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onFeedSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onFeedFailed(result);
                }
            }
        });

    }
}
