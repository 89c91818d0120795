/*
 * Serves the month detail screen from its own BillModel by loading a month's day-grouped bills and
 * deleting single bills. Each call runs on the calling thread, with any exception routed to
 * loadDataError.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.BillModel;
import com.veldevik.akee.ddxloan.zbill.model.bean.BaseBean;
import com.veldevik.akee.ddxloan.zbill.mvp.view.MonthDetailView;

public class MonthDetailPresenter {
    private final BillModel model;
    private final MonthDetailView view;

    public MonthDetailPresenter(Context context, MonthDetailView view) {
        this.model = new BillModel(context);
        this.view = view;
    }

    public void getBillData(int year, int month) {
        try {
            view.loadDataSuccess(model.getMonthDetail(year, month));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }

    /**
     * After a delete the view gets a BaseBean with code 200 and a message, not fresh data;
     * reloading the month is left to another getBillData call.
     */
    public void deleteBill(long id) {
        try {
            model.deleteBill(id);
            view.loadDataSuccess(new BaseBean(200, "删除成功"));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }
}
