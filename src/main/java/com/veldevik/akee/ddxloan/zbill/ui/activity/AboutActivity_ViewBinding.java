/*
 * Fills AboutActivity's tVersion with the view whose id is t_version and fails if that view is
 * absent or not a TextView; unbind clears the field again.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(final AboutActivity target, Finder finder, Object source) {
    this.target = target;

    target.tVersion = finder.findRequiredViewAsType(source, R.id.t_version, "field 'tVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tVersion = null;

    this.target = null;
  }
}
