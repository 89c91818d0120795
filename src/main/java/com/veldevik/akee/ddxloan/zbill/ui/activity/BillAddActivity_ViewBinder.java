/*
 * ButterKnife ViewBinder for BillAddActivity: bind builds a BillAddActivity_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillAddActivity_ViewBinder implements ViewBinder<BillAddActivity> {
  @Override public Unbinder bind(Finder finder, BillAddActivity target, Object source) {
    return new BillAddActivity_ViewBinding(target, finder, source);
  }
}
