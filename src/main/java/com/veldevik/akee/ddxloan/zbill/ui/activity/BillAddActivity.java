/*
 * Edits the bill held in the field bill. onCreate either starts a new bill stamped with the
 * current time or decodes the passed one, then asks BillPresenter for the categories and accounts,
 * which arrive at loadDataSuccess(NoteBean) and fill both spinners. The kind labels switch between
 * income and spending categories, and the date label opens a picker. Save copies the chosen
 * category and account into the bill and hands it to the presenter.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.zbill.model.bean.BaseBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BBill;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BPay;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BSort;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.NoteBean;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.BillPresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.BillView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Writes a new bill, or changes the one passed as JSON in the "bill" extra, and closes once it is
 * saved.
 */
public class BillAddActivity extends AppCompatActivity implements BillView {

    TextView tOutcome;
    TextView tIncome;
    EditText etMoney;
    Spinner spSort;
    Spinner spPay;
    TextView tDate;
    EditText etNote;

    private Unbinder unbinder;
    private BillPresenter presenter;
    private NoteBean note;
    private BBill bill;
    /**
     * Mirrors the list shown in spSort, so a spinner position indexes straight into it when
     * saving; showSorts replaces it whenever the kind changes.
     */
    private List<BSort> sorts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_bill_add);
        unbinder = ButterKnife.bind(this);
        presenter = new BillPresenter(this, this);
        String json = getIntent().getStringExtra("bill");
        if (json == null) {
            bill = new BBill();
            bill.setCrdate(System.currentTimeMillis());
        } else {
            bill = new Gson().fromJson(json, BBill.class);
            // Prefills only money and note; kind, category, account and date reach the screen
            // through showSorts, the spinners and the date label.
            etMoney.setText(String.valueOf(bill.getCost()));
            etNote.setText(bill.getContent());
        }
        tDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(bill.getCrdate()));
        // The presenter calls back within this call, so both spinners are filled before onCreate
        // returns unless loading throws.
        presenter.getNote();
    }

    private void showSorts() {
        tOutcome.setSelected(!bill.isIncome());
        tIncome.setSelected(bill.isIncome());
        sorts = bill.isIncome() ? note.getInSortlis() : note.getOutSortlis();
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (BSort s : sorts) {
            // Records the index the matching entry is about to take. With ids 3, 5 and 9 and a
            // sortId of 9, selected ends as 2; with no match it stays 0, the first entry, and
            // position 0 needs no setSelection.
            if (s.getId() == bill.getSortId()) selected = names.size();
            names.add(s.getSortName());
        }
        spSort.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        if (selected > 0) spSort.setSelection(selected);
    }

    @Override
    public void loadDataSuccess(NoteBean noteBean) {
        note = noteBean;
        if (bill.getSortName() != null) {
            // A bill being changed keeps its own category and account, also when they were removed since.
            BSort sort = new BSort(bill.getSortName(), bill.getSortImg(), bill.isIncome());
            sort.setId(bill.getSortId());
            List<BSort> list = bill.isIncome() ? note.getInSortlis() : note.getOutSortlis();
            boolean kept = false;
            // The loop ORs every comparison without stopping, so kept is true if any entry has the
            // bill's id.
            for (BSort s : list) kept |= s.getId() == sort.getId();
            // The entry is appended to the note's own list, so it shows last in the spinner and
            // showSorts picks it up.
            if (!kept) list.add(sort);
            BPay pay = new BPay(bill.getPayName(), bill.getPayImg());
            pay.setId(bill.getPayId());
            kept = false;
            for (BPay p : note.getPayinfo()) kept |= p.getId() == pay.getId();
            if (!kept) note.getPayinfo().add(pay);
        }
        showSorts();
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (BPay p : note.getPayinfo()) {
            if (p.getId() == bill.getPayId()) selected = names.size();
            names.add(p.getPayName());
        }
        spPay.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        if (selected > 0) spPay.setSelection(selected);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.t_outcome:
            case R.id.t_income:
                // One case serves both labels: the clicked id sets the kind, and showSorts
                // rebuilds the list. Ids are unique across the bsort table, so the old category id
                // finds no match and the first entry is chosen.
                bill.setIncome(view.getId() == R.id.t_income);
                showSorts();
                break;
            case R.id.t_date:
                final Calendar c = Calendar.getInstance();
                c.setTimeInMillis(bill.getCrdate());
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // Only year, month and day change, and the time of day from the old crdate
                        // stays, so 14:30 on one day becomes 14:30 on the picked day. The picker's
                        // month is zero-based, as Calendar.set expects.
                        c.set(year, month, day);
                        bill.setCrdate(c.getTimeInMillis());
                        tDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(bill.getCrdate()));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_save:
                float cost;
                try {
                    // An empty or non-numeric amount throws here and stops the save with a prompt.
                    cost = Float.parseFloat(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    TipsToast.gank("请输入金额");
                    break;
                }
                // A spinner with no entries reports position -1, which would make the get calls
                // below throw.
                if (spSort.getSelectedItemPosition() < 0 || spPay.getSelectedItemPosition() < 0) {
                    TipsToast.gank("请选择分类和账户");
                    break;
                }
                BSort sort = sorts.get(spSort.getSelectedItemPosition());
                BPay pay = note.getPayinfo().get(spPay.getSelectedItemPosition());
                // The bill keeps copies of the category's and account's name and image as well as
                // their ids, matching the columns of the bbill table.
                bill.setCost(cost);
                bill.setContent(etNote.getText().toString().trim());
                bill.setSortId(sort.getId());
                bill.setSortName(sort.getSortName());
                bill.setSortImg(sort.getSortImg());
                bill.setPayId(pay.getId());
                bill.setPayName(pay.getPayName());
                bill.setPayImg(pay.getPayImg());
                presenter.saveBill(bill);
                break;
        }
    }

    @Override
    public void loadDataSuccess(BaseBean baseBean) {
        TipsToast.gank(baseBean.getMsg());
        finish();
    }

    @Override
    public void loadDataError(Throwable throwable) {
        // Errors keep the screen open with the entered values.
        TipsToast.gank(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
