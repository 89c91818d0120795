/*
 * Holds the state and view handling that the month pages share, and leaves the layout, the list's
 * adapter and the data request to subclasses through layoutId, initView and load. onCreateView
 * inflates, binds, takes the current month on first creation, and sets up the list and the pull to
 * reload; only then does it call initView, so subclasses can use the bound views there. A load is
 * expected to end in showTotals or loadDataError, and each of these stops the refresh spinner.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.utils.TipsToast;

import java.util.Calendar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * What the three month pages share: the month header with its totals, the chosen month and kind
 * (spending or income), the list and the pull to reload. Each page loads again whenever it is
 * resumed or shown.
 */
public abstract class BaseMonthFragment extends Fragment {

    TextView dataYear;
    TextView dataMonth;
    LinearLayout layoutData;
    TextView tOutcome;
    TextView tIncome;
    RecyclerView rvList;
    SwipeRefreshLayout swipe;

    /**
     * These belong to the fragment rather than the view, so they survive when the view is
     * destroyed and rebuilt. month runs from 1 to 12, and year 0 means no month has been chosen
     * yet.
     */
    int year;
    int month;
    /**
     * false selects spending and true selects income; subclasses flip this flag and read it when
     * showing figures.
     */
    boolean income;
    private Unbinder unbinder;

    abstract int layoutId();

    abstract void initView();

    abstract void load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only the first creation takes today's date, so a rebuilt view keeps the month the user
        // picked. On a March date, Calendar.MONTH is 2 and month becomes 3.
        if (year == 0) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // initView runs after the views are bound and the layout manager is set, so the subclass
        // can attach its adapter.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the figures after the user returns from another
        // screen.
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while swipe is still null; the check skips that
        // load, and onResume loads later instead.
        if (isVisibleToUser && swipe != null) load();
    }

    /**
     * The dialog counts months from 0, hence month - 1 going in and m + 1 coming back: picking
     * December gives m 11 and month 12. The day is fixed at 1 and the chosen day is ignored.
     */
    void pickMonth() {
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int y, int m, int d) {
                year = y;
                month = m + 1;
                load();
            }
        }, year, month - 1, 1).show();
    }

    /**
     * Writes the header and both totals with two decimals, so 1234.5 shows as 1234.50. It marks
     * the tab of the current kind as selected and ends the pull-to-reload spinner.
     */
    void showTotals(float outcome, float income) {
        dataYear.setText(year + "年");
        dataMonth.setText(month + "月");
        tOutcome.setText(String.format("支出\n%.2f", outcome));
        tIncome.setText(String.format("收入\n%.2f", income));
        tOutcome.setSelected(!this.income);
        tIncome.setSelected(this.income);
        swipe.setRefreshing(false);
    }

    /**
     * Stops the spinner and shows the message; the header and the list keep their last values.
     */
    public void loadDataError(Throwable throwable) {
        swipe.setRefreshing(false);
        TipsToast.gank(throwable.getMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
