/*
 * ButterKnife ViewBinder for MainActivity: bind creates a MainActivity_ViewBinding from target,
 * finder and source and hands it back as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding(target, finder, source);
  }
}
