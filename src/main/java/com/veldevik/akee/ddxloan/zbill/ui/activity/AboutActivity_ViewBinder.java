/*
 * ButterKnife ViewBinder for AboutActivity: bind wraps target, finder and source in an
 * AboutActivity_ViewBinding and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding(target, finder, source);
  }
}
