/*
 * Connects PayEditActivity to its layout. It looks up the list and the name field by id and sends
 * the add button's clicks to onViewClicked. unbind clears these and can succeed only once.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class PayEditActivity_ViewBinding implements Unbinder {
  private PayEditActivity target;

  /**
   * Kept only so that unbind can remove the add button's listener.
   */
  private View viewBtnAdd;

  public PayEditActivity_ViewBinding(final PayEditActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The add button is not stored in the activity; only its click is routed there.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.etName = null;

    // Removing the listener drops the add button's hold on the activity.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
