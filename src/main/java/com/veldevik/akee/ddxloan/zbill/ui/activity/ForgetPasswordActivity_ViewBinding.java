/*
 * Binds ForgetPasswordActivity's three input fields by id and routes clicks on the reset button to
 * onViewClicked through a debouncing listener. unbind nulls the fields, detaches that listener and
 * clears the target, after which a second unbind throws.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The reset button has no field in the activity; this reference lets unbind remove its listener.
   */
  private View viewBtnReset;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the layout lacks the id or the view is not
    // an EditText.
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etEmail = null;
    target.etPassword = null;

    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;

    this.target = null;
  }
}
