/*
 * Entry point ButterKnife calls to bind a MonthDetailFragment: it builds a
 * MonthDetailFragment_ViewBinding over the source and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonthDetailFragment_ViewBinder implements ViewBinder<MonthDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MonthDetailFragment target, Object source) {
    return new MonthDetailFragment_ViewBinding<>(target, finder, source);
  }
}
