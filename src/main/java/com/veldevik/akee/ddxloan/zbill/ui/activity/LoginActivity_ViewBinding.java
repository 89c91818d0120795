/*
 * Connects LoginActivity to its layout. The constructor looks up the three input fields and the
 * login, register and forgot-password views by id, and sends each click to target.onViewClicked.
 * unbind undoes all of this, and it can succeed only once.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewTForget;

  public LoginActivity_ViewBinding(final LoginActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, using the quoted description in its message, when the
    // id is missing from the layout or the view is not an EditText.
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_forget, "method 'onViewClicked'");
    viewTForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;
    target.etEmail = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTForget.setOnClickListener(null);
    viewTForget = null;

    // Clearing the target releases the activity and marks this binding as used up.
    this.target = null;
  }
}
