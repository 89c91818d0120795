/*
 * Presenter that runs the product-detail requests for LoanApplyActivity. Each of its three request
 * methods does the same steps: it shows the view's loading indicator, hands url and json to a
 * model, and routes the model's success or failure callback to the matching view method after
 * hiding the indicator. No state is kept between calls, because every request builds its own model
 * through loadModel(). The callbacks touch the view only if getIView() is still non-null when they
 * fire.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanProValue;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelProDetail;
import com.veldevik.akee.ddxloan.ui.loan.LoanApplyActivity;

public class PresentProDetail extends OtherPresenter<ModelProDetail, LoanApplyActivity> implements Contracts.ProDetailPresenter {


    @Override
    public ModelProDetail loadModel() {
        // A new model is built on every call, so requests share nothing held in a model.
        return new ModelProDetail();
    }

    @Override
    public void getRateDetail(String url, String json) {
        // The indicator shown here is hidden in both callbacks, so either outcome clears it.
        getIView().showLoading();
        loadModel().getRate(url, json, new Contracts.DataListener<BeanProValue.DataBean>() {
            @Override
            public void successInfo(BeanProValue.DataBean result) {
                if (getIView() != null)
                {
                    getIView().hideLoading();
                    getIView().onGetRateSuccess(result);
                }

            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null)
                {
                    getIView().hideLoading();
                    getIView().onGetRateFailed(result);
                }
            }
        });
    }

    @Override
    public void getTrueProDetail(String url, String json) {
        getIView().showLoading();
        loadModel().getTruePay(url, json, new Contracts.DataListener<BeanProValue.DataBean>() {
            @Override
            public void successInfo(BeanProValue.DataBean result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onGetTrueSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null)
                {
                    getIView().hideLoading();
                    getIView().onGetTrueFailed(result);
                }

            }
        });
    }


    @Override
    public void applyPro(String url, String token, String json) {
        getIView().showLoading();
        // The model takes the token between url and json, which matches this method's own
        // parameter order.
        loadModel().aplyPro(url, token, json, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView() != null)
                {
                    getIView().hideLoading();
                    getIView().onApplyProSuccess(result.toString());
                }


            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null)
                {
                    getIView().hideLoading();
                    getIView().onApplyProFailed(result);
                }
            }
        });
    }


}
