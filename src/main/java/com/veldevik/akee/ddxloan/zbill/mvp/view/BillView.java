/*
 * Contract for the bill screen's view: a BaseView typed to BaseBean, plus a callback that hands
 * over a loaded NoteBean.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.view;

import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.BaseBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.NoteBean;

public interface BillView extends BaseView<BaseBean> {
    void loadDataSuccess(NoteBean noteBean);
}
