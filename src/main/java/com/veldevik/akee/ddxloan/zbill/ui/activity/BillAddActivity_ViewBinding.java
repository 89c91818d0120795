/*
 * Connects BillAddActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's package-level field, and gives the two kind labels, the date label and the save
 * button a click listener that passes the clicked view to onViewClicked. Each clickable view is
 * also kept here so unbind can remove its listener after nulling the activity's fields.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.veldevik.akee.ddxloan.R;

public class BillAddActivity_ViewBinding implements Unbinder {
  private BillAddActivity target;

  /**
   * Kept only so unbind can detach the listener from this view; the same holds for the three view
   * fields below.
   */
  private View viewTOutcome;

  private View viewTIncome;

  private View viewTDate;

  private View viewBtnSave;

  public BillAddActivity_ViewBinding(final BillAddActivity target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view bound here must exist.
    view = finder.findRequiredView(source, R.id.t_outcome, "field 'tOutcome' and method 'onViewClicked'");
    target.tOutcome = finder.castView(view, R.id.t_outcome, "field 'tOutcome'", TextView.class);
    viewTOutcome = view;
    // The debouncing wrapper drops clicks that follow too quickly on the last handled one, so a
    // fast double tap on save reaches onViewClicked once.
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
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.spSort = finder.findRequiredViewAsType(source, R.id.sp_sort, "field 'spSort'", Spinner.class);
    target.spPay = finder.findRequiredViewAsType(source, R.id.sp_pay, "field 'spPay'", Spinner.class);
    view = finder.findRequiredView(source, R.id.t_date, "field 'tDate' and method 'onViewClicked'");
    target.tDate = finder.castView(view, R.id.t_date, "field 'tDate'", TextView.class);
    viewTDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = finder.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // The save button has no field in the activity and is reached only through this listener.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillAddActivity target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tOutcome = null;
    target.tIncome = null;
    target.etMoney = null;
    target.spSort = null;
    target.spPay = null;
    target.tDate = null;
    target.etNote = null;

    // Listeners are removed after the fields are nulled, so views that outlive the activity hold
    // no reference to it.
    viewTOutcome.setOnClickListener(null);
    viewTOutcome = null;
    viewTIncome.setOnClickListener(null);
    viewTIncome = null;
    viewTDate.setOnClickListener(null);
    viewTDate = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
