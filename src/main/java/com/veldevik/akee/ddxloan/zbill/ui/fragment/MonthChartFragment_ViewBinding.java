/*
 * Wires a MonthChartFragment to its layout by looking up twenty-three views by id in the source,
 * assigning them to the fragment's fields and attaching debounced click listeners to four of them.
 * All four listeners forward to one onViewClicked method on the fragment. The four stored View
 * fields exist only so unbind can remove those listeners later. Binding happens entirely in the
 * constructor and unbind reverses it once: the fields are nulled, the listeners cleared and the
 * target dropped. A second unbind throws.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.PieChart;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.zbill.widget.CircleImageView;

public class MonthChartFragment_ViewBinding<T extends MonthChartFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the layout_center view. The fields below hold layout_data, item_type and item_other in
   * the same way, and only for listener removal.
   */
  private View view2131230955;

  private View view2131230957;

  private View view2131230923;

  private View view2131230918;

  public MonthChartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A lookup fails at once if the layout has no view with this id or if that view is not a
    // PieChart, and the quoted text labels the error.
    target.mChart = finder.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", PieChart.class);
    target.centerTitle = finder.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.centerMoney = finder.findRequiredViewAsType(source, R.id.center_money, "field 'centerMoney'", TextView.class);
    // A view that needs both a field and a click handler is found untyped first, so the listener
    // can go on the plain View, and is then cast for the typed field.
    view = finder.findRequiredView(source, R.id.layout_center, "field 'layoutCenter' and method 'onViewClicked'");
    target.layoutCenter = finder.castView(view, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
    view2131230955 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted and run, so fast double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound without a click handler need no stored view, because unbind only has to null
    // them on the fragment.
    target.centerImg = finder.findRequiredViewAsType(source, R.id.center_img, "field 'centerImg'", ImageView.class);
    target.dataYear = finder.findRequiredViewAsType(source, R.id.data_year, "field 'dataYear'", TextView.class);
    target.dataMonth = finder.findRequiredViewAsType(source, R.id.data_month, "field 'dataMonth'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'onViewClicked'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tOutcome = finder.findRequiredViewAsType(source, R.id.t_outcome, "field 'tOutcome'", TextView.class);
    target.tIncome = finder.findRequiredViewAsType(source, R.id.t_income, "field 'tIncome'", TextView.class);
    // The lookup is typed to the project's CircleImageView, so the view at circle_bg must be that
    // class or binding throws.
    target.circleBg = finder.findRequiredViewAsType(source, R.id.circle_bg, "field 'circleBg'", CircleImageView.class);
    target.circleImg = finder.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
    target.layoutCircle = finder.findRequiredViewAsType(source, R.id.layout_circle, "field 'layoutCircle'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.rankTitle = finder.findRequiredViewAsType(source, R.id.rank_title, "field 'rankTitle'", TextView.class);
    target.layoutOther = finder.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", RelativeLayout.class);
    target.otherMoney = finder.findRequiredViewAsType(source, R.id.other_money, "field 'otherMoney'", TextView.class);
    target.swipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // item_type and item_other are both clickable layouts and go to the same handler, so
    // onViewClicked must check the view's id to tell them apart.
    view = finder.findRequiredView(source, R.id.item_type, "field 'itemType' and method 'onViewClicked'");
    target.itemType = finder.castView(view, R.id.item_type, "field 'itemType'", RelativeLayout.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_other, "field 'itemOther' and method 'onViewClicked'");
    target.itemOther = finder.castView(view, R.id.item_other, "field 'itemOther'", RelativeLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two plain lookups run after every listener has been attached. A missing id here
    // still aborts the whole binding.
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutTypedata = finder.findRequiredViewAsType(source, R.id.layout_typedata, "field 'layoutTypedata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The target is nulled at the end, so a repeat call throws
    // instead of dereferencing stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the destroyed view tree be collected even if the
    // fragment instance outlives it.
    target.mChart = null;
    target.centerTitle = null;
    target.centerMoney = null;
    target.layoutCenter = null;
    target.centerImg = null;
    target.dataYear = null;
    target.dataMonth = null;
    target.layoutData = null;
    target.tOutcome = null;
    target.tIncome = null;
    target.circleBg = null;
    target.circleImg = null;
    target.layoutCircle = null;
    target.title = null;
    target.money = null;
    target.rankTitle = null;
    target.layoutOther = null;
    target.otherMoney = null;
    target.swipe = null;
    target.itemType = null;
    target.itemOther = null;
    target.rvList = null;
    target.layoutTypedata = null;

    // Each stored view loses its listener before its reference is dropped. Otherwise the anonymous
    // listener would keep the fragment reachable from the view.
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;

    // Clearing target last makes this binding unusable and arms the double-unbind check.
    this.target = null;
  }
}
