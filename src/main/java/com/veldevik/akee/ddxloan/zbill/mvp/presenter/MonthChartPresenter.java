/*
 * Loads one month's category breakdown, for income or spending as the flag chooses, from its own
 * BillModel on the calling thread. The view gets the result, or the exception if the model throws.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.BillModel;
import com.veldevik.akee.ddxloan.zbill.mvp.view.MonthChartView;

public class MonthChartPresenter {
    private final BillModel model;
    private final MonthChartView view;

    public MonthChartPresenter(Context context, MonthChartView view) {
        this.model = new BillModel(context);
        this.view = view;
    }

    public void getChartData(int year, int month, boolean income) {
        try {
            view.loadDataSuccess(model.getMonthChart(year, month, income));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }
}
