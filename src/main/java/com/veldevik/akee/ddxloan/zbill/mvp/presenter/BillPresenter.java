/*
 * Connects the bill screen to its own BillModel. Each call runs the model on the calling thread
 * and hands the result, or any exception the model throws, to the view's matching callback.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.BillModel;
import com.veldevik.akee.ddxloan.zbill.model.bean.BaseBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BBill;
import com.veldevik.akee.ddxloan.zbill.mvp.view.BillView;

public class BillPresenter {
    private final BillModel model;
    private final BillView view;

    public BillPresenter(Context context, BillView view) {
        this.model = new BillModel(context);
        this.view = view;
    }

    public void getNote() {
        try {
            view.loadDataSuccess(model.getNote());
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }

    /**
     * On success the view gets a BaseBean with code 200 and a message, not the saved bill. A
     * thrown exception goes to loadDataError, and no success callback is sent.
     */
    public void saveBill(BBill bill) {
        try {
            model.saveBill(bill);
            view.loadDataSuccess(new BaseBean(200, "保存成功"));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }
}
