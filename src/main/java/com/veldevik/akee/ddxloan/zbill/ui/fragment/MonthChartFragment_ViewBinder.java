/*
 * Entry point ButterKnife calls to bind a MonthChartFragment: it builds a
 * MonthChartFragment_ViewBinding over the source and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonthChartFragment_ViewBinder implements ViewBinder<MonthChartFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MonthChartFragment target, Object source) {
    return new MonthChartFragment_ViewBinding<>(target, finder, source);
  }
}
