/*
 * ButterKnife ViewBinder for UserInfoActivity: bind passes target, finder and source to a new
 * UserInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding(target, finder, source);
  }
}
