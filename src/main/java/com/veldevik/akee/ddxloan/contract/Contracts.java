/*
 * Groups the MVP contracts of the app's screens. Each Presenter interface starts requests from a
 * url plus a request string, and each View interface, an IView, has success callbacks that receive
 * parsed data and failure callbacks that receive a message string. DataListener is the generic
 * success-or-failure callback for results of any type. Some screens have only a View interface
 * here, such as SignProView.
 */
package com.veldevik.akee.ddxloan.contract;

import com.veldevik.akee.ddxloan.bean.BeanApplyRecordCard;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordProduct;
import com.veldevik.akee.ddxloan.bean.BeanIndexBanner;
import com.veldevik.akee.ddxloan.bean.BeanIndexBoutique;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.bean.BeanIndexHot;
import com.veldevik.akee.ddxloan.bean.BeanIndexMessages;
import com.veldevik.akee.ddxloan.bean.BeanInfoBanner;
import com.veldevik.akee.ddxloan.bean.BeanInfoDetail;
import com.veldevik.akee.ddxloan.bean.BeanInfoNews;
import com.veldevik.akee.ddxloan.bean.BeanLoanCard;
import com.veldevik.akee.ddxloan.bean.BeanLoanFilter;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.bean.BeanProValue;
import com.veldevik.akee.ddxloan.bean.BeanSignPro;
import com.veldevik.akee.ddxloan.bean.BeanSplash;
import com.veldevik.akee.ddxloan.bean.BeanUserInfo;
import com.veldevik.akee.ddxloan.imvp.IView;

import java.util.List;

/**
 * Presenter and view contracts of every screen, and the listener the models report to.
 */
public interface Contracts {

    /**
     * Callback for one request: successInfo gets the typed result, and failInfo gets the failure
     * as text rather than as an exception.
     */
    interface DataListener<T> {
        void successInfo(T result);

        void failInfo(String result);
    }

    interface SplashPresenter {
        void loadPackage(String url, String json);
    }

    interface SplashView extends IView {
        /**
         * Success takes BeanSplash.DataBean, the unwrapped inner data, not the whole reply.
         */
        void onLoadPackageSuccess(BeanSplash.DataBean results);

        void onLoadPackageFailed(String eMsg);
    }

    interface LoginPresenter {
        /**
         * Neither call takes a token, unlike the apply and record calls of other presenters.
         */
        void getCode(String url, String para);

        void doLogin(String url, String para);
    }

    interface LoginView extends IView {
        /**
         * The code arrives as a plain string, while a login success carries BeanUserInfo.DataBean.
         */
        void onGetCodeSuccess(String code);

        void onGetCodeFailed(String eMsg);

        void onLoginSuccess(BeanUserInfo.DataBean dataBean);

        void onLoginFailed(String eMsg);
    }

    interface IndexPresenter {
        void loadBoutiqueList(String url, String para);

        void loadBannerList(String url, String para);

        void loadHotList(String url, String para);

        void loadGuestList(String url, String para);

        void loadMessages(String url, String para);

        void applyPro(String url, String para, String token);
    }

    /**
     * Each of the five lists has its own success and failure pair, and the apply result comes back
     * as a raw string.
     */
    interface IndexView extends IView {
        void onBoutiqueSuccess(List<BeanIndexBoutique.DataBean> bean);

        void onBoutiqueFailed(String eMsg);

        void onBannerSuccess(List<BeanIndexBanner.DataBean> bean);

        void onBannerFailed(String eMsg);

        void onHotSuccess(List<BeanIndexHot.DataBean> bean);

        void onHotFailed(String eMsg);

        void onGuestSuccess(List<BeanIndexGuest.DataBean> bean);

        void onGuestFailed(String eMsg);

        void onMessagesSuccess(List<BeanIndexMessages.DataBean> bean);

        void onMessagesFailed(String eMsg);

        void onApplyProSuccess(String bean);

        void onApplyProFailed(String eMsg);
    }

    /**
     * No presenter is declared for this view; it shares the onApplyProSuccess and onApplyProFailed
     * names with IndexView, ProDetailView, LoanLoanView, MeoView and ApplyRecordView.
     */
    interface SignProView extends IView {
        void onGetSignProSuccess(List<BeanSignPro.DataBean> bean);

        void ongetSignProFailed(String eMsg);

        void onApplyProSuccess(String bean);

        void onApplyProFailed(String eMsg);
    }

    interface InfoPresenter {
        void getInfoProductList(String url, String para);

        void getInfoBanner(String url, String para);
    }

    interface InfoView extends IView {
        /**
         * The url is passed back with both outcomes, letting the view match a reply to the request
         * that made it; success gets the page wrapper holding last_page and the list.
         */
        void onLoadInfoSuccess(String url, BeanInfoNews.DataBeanX bean);

        void onLoadInfoFailed(String url, String eMsg);

        void onLoadBannerSuccess(List<BeanInfoBanner.DataBean> bean);

        void onLoadBannerFailed(String eMsg);
    }

    interface InfoDetailPresenter {
        void getInfoDetail(String url, String para);
    }

    interface InfoDetailView extends IView {
        void onLoadDetailSuccess(BeanInfoDetail.DataBean bean);

        void onLoadDetailFailed(String eMsg);
    }

    interface ProDetailPresenter {
        /**
         * Both calls report the same type, BeanProValue.DataBean, through separate success
         * callbacks in ProDetailView.
         */
        void getRateDetail(String url, String json);

        void getTrueProDetail(String url, String json);

        /**
         * Here the token comes second, as in applyLoanCard and feedApplyLogined; applyPro in
         * IndexPresenter, LoanLoanPresenter, MePresenter and ApplyRecordPresenter takes it last.
         */
        void applyPro(String url, String token, String json);
    }

    interface ProDetailView extends IView {
        void onGetRateSuccess(BeanProValue.DataBean bean);

        void onGetRateFailed(String eMsg);

        void onGetTrueSuccess(BeanProValue.DataBean bean);

        void onGetTrueFailed(String eMsg);

        void onApplyProSuccess(String result);

        void onApplyProFailed(String eMsg);
    }

    interface LoanCardPresenter {
        void getLoanCardtList(String url, String para);

        void applyLoanCard(String url, String token, String para);
    }

    interface LoanCardView extends IView {
        /**
         * Success gets DataBeanXX, the outer level holding last_page, so reaching the cards takes
         * two more getData calls.
         */
        void onGetCardSuccess(BeanLoanCard.DataBeanXX bean);

        void onGetCardFailed(String eMsg);

        void onApplyCardSuccess(String result);

        void onApplyCardFailed(String eMsg);
    }

    interface LoanLoanPresenter {
        void getLoanProductList(String url, String para);

        void getFilterList(String url, String para);

        void applyPro(String url, String para, String token);
    }

    interface LoanLoanView extends IView {
        void onGetLoanSuccess(BeanLoanLoan.DataBeanX bean);

        void onGetLoanFailed(String eMsg);

        /**
         * The filter, amount and date lists each have a success callback typed
         * BeanLoanFilter.DataBean, but all three share the single onGetFilterFailed.
         */
        void onGetFilterSuccess(List<BeanLoanFilter.DataBean> bean);

        void onGetAmountSuccess(List<BeanLoanFilter.DataBean> bean);

        void onGetDateSuccess(List<BeanLoanFilter.DataBean> bean);

        void onGetFilterFailed(String eMsg);

        void onApplyProSuccess(String bean);

        void onApplyProFailed(String eMsg);
    }

    interface MePresenter {
        void getGuestProductList(String url, String para);

        void applyPro(String url, String para, String token);
    }

    interface MeoView extends IView {
        /**
         * Receives items of the same BeanIndexGuest.DataBean type as IndexView.onGuestSuccess.
         */
        void onLoadGuestSuccess(List<BeanIndexGuest.DataBean> bean);

        void onLoadGuestFailed(String eMsg);

        void onApplyProSuccess(String bean);

        void onApplyProFailed(String eMsg);
    }

    interface ApplyRecordPresenter {
        /**
         * Both list loads take a token, unlike the list loads of every other presenter here.
         */
        void getProductList(String url, String para, String token);

        void getCardList(String url, String para, String token);

        void applyPro(String url, String para, String token);
    }

    interface ApplyRecordView extends IView {
        void onGetProductSuccess(BeanApplyRecordProduct.DataBeanX bean);

        void onGetProductFailed(String eMsg);

        void onGetCardSuccess(BeanApplyRecordCard.DataBeanX bean);

        void onGetCardFailed(String eMsg);

        void onApplyProSuccess(String bean);

        void onApplyProFailed(String eMsg);
    }

    interface FeedPresenter {
        /**
         * feedApply sends without a token and feedApplyLogined sends with one; FeedView has a
         * single success and failure pair for both.
         */
        void feedApply(String url, String para);

        void feedApplyLogined(String url, String token, String para);
    }

    interface FeedView extends IView {
        void onFeedSuccess(String bean);

        void onFeedFailed(String eMsg);
    }
}
