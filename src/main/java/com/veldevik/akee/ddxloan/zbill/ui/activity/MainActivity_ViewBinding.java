/*
 * Connects MainActivity to its layout. It looks up the tab bar, the pager and five clickable text
 * views by id, stores the user entry in the activity's tUser field, and sends every click to
 * onViewClicked. unbind clears the fields and the listeners in one pass and can succeed only once.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTUser;

  private View viewTSort;

  private View viewTPay;

  private View viewTSetting;

  private View viewTAbout;

  public MainActivity_ViewBinding(final MainActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The user view is both a field and a click target, so it is found once and then cast;
    // castView fails with the quoted description if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.t_user, "field 'tUser' and method 'onViewClicked'");
    target.tUser = finder.castView(view, R.id.t_user, "field 'tUser'", TextView.class);
    viewTUser = view;
    // Each listener passes on the clicked view, so onViewClicked can tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_sort, "method 'onViewClicked'");
    viewTSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_pay, "method 'onViewClicked'");
    viewTPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_setting, "method 'onViewClicked'");
    viewTSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_about, "method 'onViewClicked'");
    viewTAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With these fields null, any use of them in the activity after onDestroy fails at once
    // instead of touching a detached view.
    target.tabLayout = null;
    target.viewPager = null;
    target.tUser = null;

    // The listeners are removed because each anonymous listener holds the activity through target.
    viewTUser.setOnClickListener(null);
    viewTUser = null;
    viewTSort.setOnClickListener(null);
    viewTSort = null;
    viewTPay.setOnClickListener(null);
    viewTPay = null;
    viewTSetting.setOnClickListener(null);
    viewTSetting = null;
    viewTAbout.setOnClickListener(null);
    viewTAbout = null;

    this.target = null;
  }
}
