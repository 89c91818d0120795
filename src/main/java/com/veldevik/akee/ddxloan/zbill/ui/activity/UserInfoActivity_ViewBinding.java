/*
 * Connects UserInfoActivity to its layout. It looks up the username text and the nickname and
 * email fields by id, and sends clicks on the save and logout buttons to onViewClicked. unbind
 * clears these and can succeed only once.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Both buttons are kept only so that unbind can remove their listeners.
   */
  private View viewBtnSave;

  private View viewBtnLogout;

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The three fields are fields only; none of them gets a click listener.
    target.tUsername = finder.findRequiredViewAsType(source, R.id.t_username, "field 'tUsername'", TextView.class);
    target.etNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The save and logout buttons share one handler, which tells them apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tUsername = null;
    target.etNickname = null;
    target.etEmail = null;

    // Removing both listeners drops the buttons' hold on the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;

    this.target = null;
  }
}
