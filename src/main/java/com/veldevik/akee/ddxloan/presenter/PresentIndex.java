/*
 * Presenter for the home fragment, which fetches five content lists and submits product
 * applications. Each load method asks a newly built index model for one list and forwards the
 * typed result or the failure text to a matching pair of view callbacks. The lists load
 * independently, so they may be requested, and may complete, in any order. Only applyPro wraps its
 * request in the loading indicator. Every callback first checks that the view is still attached
 * and drops the result otherwise.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanIndexBanner;
import com.veldevik.akee.ddxloan.bean.BeanIndexBoutique;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.bean.BeanIndexHot;
import com.veldevik.akee.ddxloan.bean.BeanIndexMessages;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelIndex;
import com.veldevik.akee.ddxloan.ui.index.IndexFragment;

import java.util.List;

public class PresentIndex extends OtherPresenter<ModelIndex, IndexFragment> implements Contracts.IndexPresenter {
    @Override
    public ModelIndex loadModel() {
        // Returns a fresh model for each request; nothing is cached, so no model state survives
        // from one load to the next.
        return new ModelIndex();
    }

    /**
     * No loading indicator is shown here. Success delivers the list of boutique items, and failure
     * delivers the text from the model.
     */
    @Override
    public void loadBoutiqueList(String url, String para) {
        loadModel().getBoutique(url, para, new Contracts.DataListener<List<BeanIndexBoutique.DataBean>>() {
            @Override
            public void successInfo(List<BeanIndexBoutique.DataBean> result) {
                // The view may have been detached before the reply arrives; without this check the
                // callback would dereference null.
                if (getIView() != null) {
                    getIView().onBoutiqueSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onBoutiqueFailed(result);
                }
            }
        });

    }

    /**
     * The banner, hot, guest and message loads below follow the same shape and differ only in the
     * model call and the view callbacks.
     */
    @Override
    public void loadBannerList(String url, String para) {
        loadModel().getBanner(url, para, new Contracts.DataListener<List<BeanIndexBanner.DataBean>>() {
            @Override
            public void successInfo(List<BeanIndexBanner.DataBean> result) {
                if (getIView() != null) {
                    getIView().onBannerSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onBannerFailed(result);
                }
            }
        });
    }

    @Override
    public void loadHotList(String url, String para) {
        loadModel().getHot(url, para, new Contracts.DataListener<List<BeanIndexHot.DataBean>>() {
            @Override
            public void successInfo(List<BeanIndexHot.DataBean> result) {
                if (getIView() != null) {
                    getIView().onHotSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onHotFailed(result);
                }
            }
        });
    }

    @Override
    public void loadGuestList(String url, String para) {
        loadModel().getGuest(url, para, new Contracts.DataListener<List<BeanIndexGuest.DataBean>>() {
            @Override
            public void successInfo(List<BeanIndexGuest.DataBean> result) {
                if (getIView() != null) {
                    getIView().onGuestSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onGuestFailed(result);
                }
            }
        });
    }

    @Override
    public void loadMessages(String url, String para) {
        loadModel().getMessage(url, para, new Contracts.DataListener<List<BeanIndexMessages.DataBean>>() {
            @Override
            public void successInfo(List<BeanIndexMessages.DataBean> result) {
                if (getIView() != null) {
                    getIView().onMessagesSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView() != null) {
                    getIView().onMessagesFailed(result);
                }
            }
        });
    }

    /**
     * This is the only home request bracketed by showLoading and hideLoading. showLoading runs
     * unchecked, so the view must be attached at call time.
     */
    @Override
    public void applyPro(String url, String para, String token) {
        getIView().showLoading();
        // The model receives url, token, para, which differs from this method's own url, para,
        // token parameter order.
        loadModel().aplyPro(url, token, para, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView() != null) {
                    // The indicator is hidden on both outcomes, so it is not left showing after
                    // either result.
                    getIView().hideLoading();
                    // Passes the response text straight through; toString on a String returns that
                    // same string.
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
