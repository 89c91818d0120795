/*
 * Presenter for the article detail screen. It asks a newly built detail model for one article and,
 * if the view is still attached, passes it the returned detail bean or the failure text. No
 * loading indicator is shown.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanInfoDetail;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelInfoDetail;
import com.veldevik.akee.ddxloan.ui.infomation.ActivityInfomationDetail;

public class PresentInfoDetail extends OtherPresenter<ModelInfoDetail, ActivityInfomationDetail> implements Contracts.InfoDetailPresenter {

    @Override
    public void getInfoDetail(String url, String para) {
        loadModel().getInfoDetail(url, para, new Contracts.DataListener<BeanInfoDetail.DataBean>() {
            @Override
            public void successInfo(BeanInfoDetail.DataBean result) {
                if (getIView() != null) {
                    getIView().onLoadDetailSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onLoadDetailFailed(result);
                }
            }
        });
    }

    @Override
    public ModelInfoDetail loadModel() {
        // Built afresh on each call, so the presenter holds no model state.
        return new ModelInfoDetail();
    }
}
