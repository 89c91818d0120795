/*
 * Narrows BaseView to MonthChartBean and declares no extra methods beyond it.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.view;

import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthChartBean;

public interface MonthChartView extends BaseView<MonthChartBean> {
}
