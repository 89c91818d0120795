package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanInfoBanner;
import com.veldevik.akee.ddxloan.bean.BeanInfoNews;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelInfo;
import com.veldevik.akee.ddxloan.ui.infomation.InfomationFragment;

import java.util.List;

public class PresentInfo extends OtherPresenter<ModelInfo, InfomationFragment> implements Contracts.InfoPresenter {

    /**
     * No loading indicator is shown for either request; results go straight to the view when it is
     * still attached.
     */
    @Override
    public void getInfoProductList(String url, String para) {
        loadModel().getInfoList(url, para, new Contracts.DataListener<BeanInfoNews.DataBeanX>() {
            @Override
            public void successInfo(BeanInfoNews.DataBeanX result) {
                if (getIView() != null) {
                    getIView().onLoadInfoSuccess( result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onLoadInfoFailed(result);
                }
            }
        });
    }

    @Override
    public void getInfoBanner(String url, String para) {
        loadModel().getInfoBanner(url, para, new Contracts.DataListener<List<BeanInfoBanner.DataBean>>() {
            @Override
            public void successInfo(List<BeanInfoBanner.DataBean> result) {
                if (getIView() != null) {
                    getIView().onLoadBannerSuccess( result);
                }
            }

            @Override
            public void failInfo(String result) {
                // A banner failure is reported through onLoadInfoFailed, the same callback as a
                // failed news list, so the view cannot tell them apart.
                if (getIView() != null) {
                    getIView().onLoadInfoFailed(result);
                }
            }
        });

    }

    /**
     * Each call builds a new ModelInfo, so requests share no model state.
     */
    @Override
    public ModelInfo loadModel() {
        return new ModelInfo();
    }


}
