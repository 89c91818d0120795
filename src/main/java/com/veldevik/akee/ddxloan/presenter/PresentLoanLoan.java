/*
 * Presenter for the loan tab, which loads a product list, loads the filter option lists and
 * submits a product application, each through a newly built loan model. Filter results go to one
 * of three view callbacks, chosen by the url that was requested. Failures of both list loads share
 * the loan-list failure callback. Only applyPro shows and hides the loading indicator.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanLoanFilter;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelLoanLoan;
import com.veldevik.akee.ddxloan.ui.loan.LoanLoanFragment;

import java.util.List;

public class PresentLoanLoan extends OtherPresenter<ModelLoanLoan,LoanLoanFragment> implements Contracts.LoanLoanPresenter {
    @Override
    public void getLoanProductList(String url, String para) {
        loadModel().getLoanList(url, para, new Contracts.DataListener<BeanLoanLoan.DataBeanX>() {
            @Override
            public void successInfo(BeanLoanLoan.DataBeanX  result) {
                if (getIView()!=null){
                    getIView().onGetLoanSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().onGetLoanFailed(result);
                }
            }
        });
    }

    @Override
    public void getFilterList(String url, String para) {
        loadModel().getFilterList(url, para, new Contracts.DataListener<List<BeanLoanFilter.DataBean>>() {
            @Override
            public void successInfo(List<BeanLoanFilter.DataBean> result) {
                if (getIView() != null) {
                    // url is a captured parameter; for example, a request to app_get_search_time
                    // lands in onGetDateSuccess. On success, any other url is dropped without a
                    // callback.
                    if (url.equals("app_get_search_money")) {
                        getIView().onGetAmountSuccess(result);
                    } else if (url.equals("app_get_search_time")) {
                        getIView().onGetDateSuccess(result);
                    } else if (url.equals("app_get_search_type")) {
                        getIView().onGetFilterSuccess(result);
                    }
                }
            }

            @Override
            public void failInfo(String result) {
                // A failed filter request reaches the view through the same callback as a failed
                // product-list load.
                if (getIView() != null) {
                    getIView().onGetLoanFailed(result);
                }
            }
        });
    }

    @Override
    public void applyPro(String url, String para, String token) {
        // Called without a null check, so the view must be attached when the application starts.
        getIView().showLoading();
        // The token is passed before para here, the reverse of this method's own parameter order.
        loadModel().aplyPro(url, token, para, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView()!=null){
                    getIView().hideLoading();
                    getIView().onApplyProSuccess(result.toString());
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().hideLoading();
                    getIView().onApplyProFailed(result);
                }
            }
        });
    }

    @Override
    public ModelLoanLoan loadModel() {
        return new ModelLoanLoan();
    }
}
