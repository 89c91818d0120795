/*
 * ButterKnife ViewBinder for SortEditActivity: bind builds a SortEditActivity_ViewBinding from
 * target, finder and source and returns it as the caller's Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SortEditActivity_ViewBinder implements ViewBinder<SortEditActivity> {
  @Override public Unbinder bind(Finder finder, SortEditActivity target, Object source) {
    return new SortEditActivity_ViewBinding(target, finder, source);
  }
}
