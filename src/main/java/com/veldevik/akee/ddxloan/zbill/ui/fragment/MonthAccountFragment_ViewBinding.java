/*
 * Fills a MonthAccountFragment's view fields from the inflated source and sends clicks on two
 * views to its onViewClicked. Every lookup happens in the constructor, so a layout that lacks any
 * listed id fails at bind time. unbind must then run exactly once to clear the fields and
 * listeners.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class MonthAccountFragment_ViewBinding<T extends MonthAccountFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the layout_data view; the same holds
   * for the field below and the top_ll_out view.
   */
  private View view2131230957;

  private View view2131231207;

  public MonthAccountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.dataYear = finder.findRequiredViewAsType(source, R.id.data_year, "field 'dataYear'", TextView.class);
    target.dataMonth = finder.findRequiredViewAsType(source, R.id.data_month, "field 'dataMonth'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onViewClicked'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    view2131230957 = view;
    // Both listeners call the same onViewClicked, so the fragment has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tOutcome = finder.findRequiredViewAsType(source, R.id.t_outcome, "field 'tOutcome'", TextView.class);
    target.tIncome = finder.findRequiredViewAsType(source, R.id.t_income, "field 'tIncome'", TextView.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // top_ll_out gets only a click handler, so no fragment field is set for it and it is reached
    // only through the stored view.
    view = finder.findRequiredView(source, R.id.top_ll_out, "method 'onViewClicked'");
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataYear = null;
    target.dataMonth = null;
    target.layoutData = null;
    target.tOutcome = null;
    target.tIncome = null;
    target.rvList = null;
    target.swipe = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through the captured target.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;

    this.target = null;
  }
}
