/*
 * Presenter for the card tab of the loan screen, covering card listing and card applications. Both
 * methods build a new card model, pass the request along, and route the success data or failure
 * text to the view's matching callbacks. Delivery is skipped once the view is detached, and
 * neither method shows a loading indicator.
 */
package com.veldevik.akee.ddxloan.presenter;

import com.veldevik.akee.ddxloan.base.OtherPresenter;
import com.veldevik.akee.ddxloan.bean.BeanLoanCard;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.model.ModelLoanCard;
import com.veldevik.akee.ddxloan.ui.loan.LoanCardFragment;

public class PresentLoanCard extends OtherPresenter<ModelLoanCard,LoanCardFragment> implements Contracts.LoanCardPresenter {
    @Override
    public ModelLoanCard loadModel() {
        return new ModelLoanCard();
    }

    @Override
    public void getLoanCardtList(String url, String para) {
        // Success carries a single wrapper bean for the cards rather than a bare list.
        loadModel().getCardList(url, para, new Contracts.DataListener<BeanLoanCard.DataBeanXX>() {
            @Override
            public void successInfo(BeanLoanCard.DataBeanXX  result) {
                if (getIView()!=null){
                    getIView().onGetCardSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().onGetCardFailed(result);
                }
            }
        });
    }

    /**
     * Only the apply call sends the token to the model along with the url and the body.
     */
    @Override
    public void applyLoanCard(String url, String token, String para) {
        loadModel().applyCard(url, token, para, new Contracts.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                if (getIView()!=null){
                    getIView().onApplyCardSuccess(result);
                }
            }

            @Override
            public void failInfo(String result) {
                if (getIView()!=null){
                    getIView().onApplyCardFailed(result);
                }
            }
        });
    }
}
