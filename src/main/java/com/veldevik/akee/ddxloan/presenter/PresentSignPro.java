/*
 * Presenter for SignProductActivity that asks a model for the signed-product list and the filter
 * list, and submits a product application. The list and apply requests wrap the model call in
 * showLoading and hideLoading. They forward the outcome to the view's success or failed method,
 * each guarded by a null check on getIView(). Each call creates a fresh model via loadModel(), so
 * nothing carries over between requests.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanLoanFilter;
import com.veldevik.akee.ddxloan.bean.BeanSignPro;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelLoanLoan;
import com.veldevik.akee.ddxloan.ui.index.SignProductActivity;

import java.util.List;

public class PresentSignPro extends OtherPresenter<ModelLoanLoan, SignProductActivity> implements Contracts.LoanLoanPresenter {
    @Override
    public void getLoanProductList(String url, String json) {
        getIView().showLoading();
        // On success the view gets the list of signed products, and on failure the model's message
        // string.
        loadModel().getSignLoanList(url, json, new Contracts.DataListener<List<BeanSignPro.DataBean>>() {
            @Override
            public void successInfo(List<BeanSignPro.DataBean> result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onGetSignProSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().ongetSignProFailed(result);
                }
            }
        });
    }

    @Override
    public void getFilterList(String url, String json) {
        loadModel().getFilterList(url, json, new Contracts.DataListener<List<BeanLoanFilter.DataBean>>() {
            @Override
            public void successInfo(List<BeanLoanFilter.DataBean> result) {

            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                }
            }
        });
    }

    @Override
    public void applyPro(String url, String json, String token) {
        getIView().showLoading();
        loadModel().aplyPro(url, token, json, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onApplyProSuccess(result.toString());
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onApplyProFailed(result);
                }
            }
        });
    }

    @Override
    public ModelLoanLoan loadModel() {
        // A fresh model is made on each call.
        return new ModelLoanLoan();
    }
}
