/*
 * Loads one month's per-account totals from its own BillModel on the calling thread and passes the
 * result to the view, or the exception to loadDataError if the model throws. Year and month are
 * passed on unchanged.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.BillModel;
import com.veldevik.akee.ddxloan.zbill.mvp.view.MonthAccountView;

public class MonthAccountPresenter {
    private final BillModel model;
    private final MonthAccountView view;

    public MonthAccountPresenter(Context context, MonthAccountView view) {
        this.model = new BillModel(context);
        this.view = view;
    }

    public void getAccountData(int year, int month) {
        try {
            view.loadDataSuccess(model.getMonthAccount(year, month));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }
}
