/*
 * Narrows BaseView to MonthAccountBean and adds no callbacks of its own.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.view;

import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthAccountBean;

public interface MonthAccountView extends BaseView<MonthAccountBean> {
}
