/*
 * Connects SortEditActivity to its layout. It looks up the two kind tabs, the list and the name
 * field by id, and sends clicks on the tabs and on the add button to onViewClicked. unbind clears
 * all of these and can succeed only once.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class SortEditActivity_ViewBinding implements Unbinder {
  private SortEditActivity target;

  private View viewTOutcome;

  private View viewTIncome;

  private View viewBtnAdd;

  public SortEditActivity_ViewBinding(final SortEditActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click target: it is found once, cast to TextView, and then
    // given its listener.
    view = finder.findRequiredView(source, R.id.t_outcome, "field 'tOutcome' and method 'onViewClicked'");
    target.tOutcome = finder.castView(view, R.id.t_outcome, "field 'tOutcome'", TextView.class);
    viewTOutcome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_income, "field 'tIncome' and method 'onViewClicked'");
    target.tIncome = finder.castView(view, R.id.t_income, "field 'tIncome'", TextView.class);
    viewTIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the name field are fields only and get no listener.
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The add button is only a click target, so it is kept here but not stored in the activity.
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
    SortEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tOutcome = null;
    target.tIncome = null;
    target.rvList = null;
    target.etName = null;

    // All three listeners are removed, since each one holds the activity through target.
    viewTOutcome.setOnClickListener(null);
    viewTOutcome = null;
    viewTIncome.setOnClickListener(null);
    viewTIncome = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
