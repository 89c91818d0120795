/*
 * BaseView typed to MonthDetailBean, with two loadDataSuccess overloads that Java chooses between
 * by the argument's static type.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.view;

import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.BaseBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthDetailBean;

public interface MonthDetailView extends BaseView<MonthDetailBean> {
    void loadDataSuccess(MonthDetailBean bbean);
    void loadDataSuccess(BaseBean baseBean);
}
