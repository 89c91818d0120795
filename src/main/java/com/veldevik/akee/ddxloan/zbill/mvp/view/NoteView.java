/*
 * BaseView typed to NoteBean, adding loadDataSuccess overloads for a BSort and a BPay, picked at
 * compile time by argument type.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.view;

import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BPay;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BSort;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.NoteBean;

public interface NoteView extends BaseView<NoteBean> {
    void loadDataSuccess(BSort bSort);
    void loadDataSuccess(BPay bPay);
}
