/*
 * Presenter for the me fragment, which loads a guest product list and submits product applications
 * through a newly built me model. The list load runs without an indicator. applyPro shows the
 * loading indicator first, then hides it on either outcome before passing the response or failure
 * text to the view. Callbacks deliver only while the view is attached.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelMe;
import com.veldevik.akee.ddxloan.ui.me.MeFragment;

import java.util.List;

public class PresentMe extends OtherPresenter<ModelMe, MeFragment> implements Contracts.MePresenter {
    @Override
    public ModelMe loadModel() {
        return new ModelMe();
    }

    @Override
    public void getGuestProductList(String url, String para) {
        // Success yields the same guest item type that the home fragment presenter loads.
        loadModel().getGuestList(url, para, new Contracts.DataListener<List<BeanIndexGuest.DataBean>>() {
            @Override
            public void successInfo(List<BeanIndexGuest.DataBean> result) {
                if(getIView()!=null){
                    getIView().onLoadGuestSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if(getIView()!=null){
                    getIView().onLoadGuestFailed(result);
                }
            }
        });
    }

    @Override
    public void applyPro(String url, String para, String token) {
        // showLoading runs unchecked, so the fragment must be attached when applyPro is called.
        getIView().showLoading();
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
