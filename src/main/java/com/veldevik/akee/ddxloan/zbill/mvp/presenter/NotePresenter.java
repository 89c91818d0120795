/*
 * Backs the category and account editor with its own BillModel. It loads the full set of
 * categories and accounts and adds or deletes single entries, each call on the calling thread,
 * with exceptions routed to loadDataError.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.presenter;

import android.content.Context;

import com.veldevik.akee.ddxloan.zbill.model.BillModel;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BPay;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BSort;
import com.veldevik.akee.ddxloan.zbill.mvp.view.NoteView;

public class NotePresenter {
    private final BillModel model;
    private final NoteView view;

    public NotePresenter(Context context, NoteView view) {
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

    public void addSort(BSort sort) {
        try {
            // The view receives whatever the model's addSort returns, not the argument passed in;
            // addPay below works the same way.
            view.loadDataSuccess(model.addSort(sort));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }

    public void deleteSort(BSort sort) {
        try {
            // Only the id is used for the delete. The same object is then handed back so the view
            // can tell which entry went; deletePay below does the same.
            model.deleteSort(sort.getId());
            view.loadDataSuccess(sort);
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }

    public void addPay(BPay pay) {
        try {
            view.loadDataSuccess(model.addPay(pay));
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }

    public void deletePay(BPay pay) {
        try {
            model.deletePay(pay.getId());
            view.loadDataSuccess(pay);
        } catch (Exception e) {
            view.loadDataError(e);
        }
    }
}
