/*
 * Entry point ButterKnife calls to bind a MonthAccountFragment: it builds a
 * MonthAccountFragment_ViewBinding over the source and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonthAccountFragment_ViewBinder implements ViewBinder<MonthAccountFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MonthAccountFragment target, Object source) {
    return new MonthAccountFragment_ViewBinding<>(target, finder, source);
  }
}
