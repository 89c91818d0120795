/*
 * ButterKnife ViewBinder for PayEditActivity: bind wraps target, finder and source in a
 * PayEditActivity_ViewBinding and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayEditActivity_ViewBinder implements ViewBinder<PayEditActivity> {
  @Override public Unbinder bind(Finder finder, PayEditActivity target, Object source) {
    return new PayEditActivity_ViewBinding(target, finder, source);
  }
}
