/*
 * Presenter for the application record screen, which loads the applied products, loads the applied
 * cards and submits a product application, all using the user token. Each method shows the loading
 * indicator before asking a newly built record model. It then hides the indicator on either
 * outcome and hands the result or failure text to the view, provided the view is still attached.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordCard;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordProduct;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelMeRecord;
import com.veldevik.akee.ddxloan.ui.me.ActivityApplyRecord;

public class PresentMeReCord extends OtherPresenter<ModelMeRecord, ActivityApplyRecord> implements Contracts.ApplyRecordPresenter {
    @Override
    public ModelMeRecord loadModel() {
        // A new model is built for each request, so the product, card and apply calls share no
        // model state.
        return new ModelMeRecord();
    }

    @Override
    public void getProductList(String url, String para, String token) {
        // Called with no null check, so the activity must be attached when a load starts.
        getIView().showLoading();
        // This model call takes para before token, unlike aplyPro below, which takes token before
        // para.
        loadModel().getProductList(url, para, token, new Contracts.DataListener<BeanApplyRecordProduct.DataBeanX>() {
            @Override
            public void successInfo(BeanApplyRecordProduct.DataBeanX result) {
                if (getIView() != null) {
                    // Hiding comes before the data callback, so the indicator is gone before the
                    // view handles the product wrapper.
                    getIView().hideLoading();
                    getIView().onGetProductSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onGetProductFailed(result);
                }
            }
        });
    }

    /**
     * Same flow as getProductList, except that the card wrapper bean is delivered instead.
     */
    @Override
    public void getCardList(String url, String para, String token) {
        getIView().showLoading();
        loadModel().getCardList(url, para, token, new Contracts.DataListener<BeanApplyRecordCard.DataBeanX>() {
            @Override
            public void successInfo(BeanApplyRecordCard.DataBeanX result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onGetCardSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().hideLoading();
                    getIView().onGetCardFailed(result);
                }
            }
        });
    }

    @Override
    public void applyPro(String url, String para, String token) {
        getIView().showLoading();
        // Arguments reach the model in the order url, token, para.
        loadModel().aplyPro(url, token, para, new Contracts.DataListener<String>() {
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
}
