/*
 * Binds a MonthDetailFragment to its inflated layout: the constructor looks up nine views by id,
 * stores them in the fragment's fields and puts debounced click listeners on three of them. All
 * three listeners forward to the fragment's single onViewClicked. unbind reverses this exactly
 * once by nulling the fields, clearing the listeners and dropping the target. Any missing or
 * mistyped view makes the constructor throw before the binding exists.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class MonthDetailFragment_ViewBinding<T extends MonthDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the layout_data view; the next two fields hold top_ll_out and float_btn, and all three
   * are kept only so unbind can remove their listeners.
   */
  private View view2131230957;

  private View view2131231207;

  private View view2131230882;

  public MonthDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.dataYear = finder.findRequiredViewAsType(source, R.id.data_year, "field 'dataYear'", TextView.class);
    target.dataMonth = finder.findRequiredViewAsType(source, R.id.data_month, "field 'dataMonth'", TextView.class);
    // The untyped view is kept for the listener and the stored field, while castView gives the
    // fragment its LinearLayout.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onViewClicked'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the top_ll_out view is bound to the field layoutOutin, so the fragment can read it as
    // well as receive its clicks.
    view = finder.findRequiredView(source, R.id.top_ll_out, "field 'layoutOutin' and method 'onViewClicked'");
    target.layoutOutin = finder.castView(view, R.id.top_ll_out, "field 'layoutOutin'", LinearLayout.class);
    view2131231207 = view;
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
    // The FloatingActionButton is both a field and a click source. Its clicks go through the same
    // onViewClicked as the two layouts.
    view = finder.findRequiredView(source, R.id.float_btn, "field 'floatBtn' and method 'onViewClicked'");
    target.floatBtn = finder.castView(view, R.id.float_btn, "field 'floatBtn'", FloatingActionButton.class);
    view2131230882 = view;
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
    // Throws on a repeat call, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataYear = null;
    target.dataMonth = null;
    target.layoutData = null;
    target.layoutOutin = null;
    target.tOutcome = null;
    target.tIncome = null;
    target.rvList = null;
    target.swipe = null;
    target.floatBtn = null;

    // Listeners are cleared before each stored view is dropped, so the views no longer keep the
    // fragment reachable through the captured target.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;

    // Clearing target last leaves this binding unusable and arms the check against a second
    // unbind.
    this.target = null;
  }
}
