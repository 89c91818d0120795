/*
 * Presenter for the information fragment, which loads an article list and a banner list through a
 * newly built info model. Each result or failure text is sent to the view. The two requests run
 * independently, and each callback delivers only when the view is still attached.
 */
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
     * still attached. An article list comes back with the url it was asked from.
     */
    @Override
    public void getInfoProductList(final String url, String para) {
        // url is declared final so the anonymous listener can capture it and return it with both
        // outcomes, letting the view tell which request answered.
        loadModel().getInfoList(url, para, new Contracts.DataListener<BeanInfoNews.DataBeanX>() {
            @Override
            public void successInfo(BeanInfoNews.DataBeanX result) {
                if (getIView() != null) {
                    getIView().onLoadInfoSuccess(url, result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onLoadInfoFailed(url, result);
                }
            }
        });
    }

    /**
     * Banner results come back without the url; the view receives just the list or the failure
     * text.
     */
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
                if (getIView() != null) {
                    getIView().onLoadBannerFailed(result);
                }
            }
        });

    }

    @Override
    public ModelInfo loadModel() {
        // Builds a new model for each request, so nothing is reused between the article and banner
        // calls.
        return new ModelInfo();
    }


}
