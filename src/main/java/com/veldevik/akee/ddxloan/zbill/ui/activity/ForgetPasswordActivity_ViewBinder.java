/*
 * ButterKnife ViewBinder for ForgetPasswordActivity: bind passes target, finder and source to a
 * new ForgetPasswordActivity_ViewBinding, which the caller gets back as its Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordActivity_ViewBinder implements ViewBinder<ForgetPasswordActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPasswordActivity target, Object source) {
    return new ForgetPasswordActivity_ViewBinding(target, finder, source);
  }
}
