/*
 * Shows one month's spending or income as a pie chart with one slice per category, plus an
 * optional "other" slice. Below the pie it lists either the bills of the chosen category or the
 * categories lumped into "other". load asks the presenter for a MonthChartBean for the inherited
 * year, month and income flag. loadDataSuccess stores that bean and builds the slices, and select
 * and showOther later read the bean to refill the one shared list behind the recycler adapter.
 * initView must have created the presenter and the adapter before any load, tap or callback uses
 * them.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BBill;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthChartBean;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.MonthChartPresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.MonthChartView;
import com.veldevik.akee.ddxloan.zbill.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The month's spending or income by category as a pie (the centre switches the kind); below it
 * the chosen slice with its bills, or the categories lumped into "other".
 */
public class MonthChartFragment extends BaseMonthFragment implements MonthChartView {

    /**
     * Category i takes COLORS[i], so slice, rank and header circle share one colour; the last
     * entry is given to the "other" slice.
     */
    private static final int[] COLORS = {0xFFE5534B, 0xFFFFA726, 0xFF42A5F5, 0xFF2EA44F, 0xFFAB47BC, 0xFF9E9E9E};

    PieChart mChart;
    TextView centerTitle;
    TextView centerMoney;
    LinearLayout layoutCenter;
    ImageView centerImg;
    CircleImageView circleBg;
    ImageView circleImg;
    RelativeLayout layoutCircle;
    TextView title;
    TextView money;
    TextView rankTitle;
    RelativeLayout layoutOther;
    TextView otherMoney;
    RelativeLayout itemType;
    RelativeLayout itemOther;
    LinearLayout layoutTypedata;

    private MonthChartPresenter presenter;
    /**
     * Last data loaded; select and showOther read it, and it is null until the first
     * loadDataSuccess.
     */
    private MonthChartBean bean;
    /**
     * Index into bean.getList() of the category shown below the pie; it is kept across reloads and
     * clamped in loadDataSuccess.
     */
    private int selected;
    /**
     * A single list reused for every refresh; it holds BBill rows after select and category rows
     * after showOther, hence Object.
     */
    private final List<Object> list = new ArrayList<>();
    private BaseRecyclerAdapter<Object> adapter;

    @Override
    int layoutId() {
        return R.layout.zbill_fragment_month_chart;
    }

    @Override
    void initView() {
        presenter = new MonthChartPresenter(getActivity(), this);
        centerImg.setImageResource(R.drawable.zbill_icon_sort);
        circleImg.setImageResource(R.drawable.zbill_icon_sort);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Category entries are added before the "other" entry, so the highlight's x is the
                // entry index: with 3 categories plus other, indices 0 to 2 select a category and
                // index 3 shows "other".
                int index = (int) h.getX();
                if (index < bean.getList().size()) {
                    select(index);
                } else {
                    showOther();
                }
            }

            // Clearing the highlight keeps whatever list is already below the pie.
            @Override
            public void onNothingSelected() {
            }
        });
        // One row layout serves both kinds of item, chosen by the item's runtime type.
        adapter = new BaseRecyclerAdapter<Object>(list, R.layout.zbill_item_row) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
                if (model instanceof BBill) {
                    BBill bill = (BBill) model;
                    holder.image(R.id.item_icon, R.drawable.zbill_icon_pay).text(R.id.item_title, bill.getPayName() + "  " + bill.getContent())
                            .text(R.id.item_sub, new SimpleDateFormat("yyyy-MM-dd").format(bill.getCrdate()))
                            .text(R.id.item_money, String.format("%.2f", bill.getCost()));
                } else {
                    // Any item that is not a BBill is bound as a category from the "other" group.
                    MonthChartBean.SortTypeList sort = (MonthChartBean.SortTypeList) model;
                    holder.image(R.id.item_icon, R.drawable.zbill_icon_sort).text(R.id.item_title, sort.getSortName())
                            .text(R.id.item_sub, String.format("%.1f%%", sort.getPercent()))
                            .text(R.id.item_money, String.format("%.2f", sort.getMoney()));
                }
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    void load() {
        presenter.getChartData(year, month, income);
    }

    @Override
    public void loadDataSuccess(MonthChartBean tData) {
        // Stored first, because select and showOther read bean.
        bean = tData;
        showTotals(tData.getTotalOutcome(), tData.getTotalIncome());
        centerTitle.setText(income ? "总收入" : "总支出");
        centerMoney.setText(String.format("%.2f", tData.getTotal()));
        // Slice count is the category count plus one when other money is positive; e.g. 4
        // categories and other 20.5 give n = 5, with colours 0 to 3 from the palette and index 4
        // taking the last palette colour.
        int n = tData.getList().size() + (tData.getOtherMoney() > 0 ? 1 : 0);
        List<PieEntry> values = new ArrayList<>();
        int[] colors = new int[n];
        for (int i = 0; i < tData.getList().size(); i++) {
            values.add(new PieEntry(tData.getList().get(i).getMoney()));
            colors[i] = COLORS[i];
        }
        if (tData.getOtherMoney() > 0) {
            values.add(new PieEntry(tData.getOtherMoney()));
            colors[n - 1] = COLORS[COLORS.length - 1];
        }
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setColors(colors);
        mChart.setData(new PieData(dataSet));
        // Redraws the chart with the new data set.
        mChart.invalidate();
        otherMoney.setText(String.format("%.2f", tData.getOtherMoney()));
        itemOther.setVisibility(tData.getOtherMoney() > 0 ? View.VISIBLE : View.GONE);
        layoutTypedata.setVisibility(tData.getList().isEmpty() ? View.GONE : View.VISIBLE);
        // Clamps a kept selection to the new category count, e.g. selected 4 with 3 categories
        // selects index 2.
        if (!tData.getList().isEmpty()) select(Math.min(selected, tData.getList().size() - 1));
    }

    /**
     * Fills the header with the category's colour, name, amount and rank (index + 1 with its
     * percent), then swaps the list to that category's bills.
     */
    private void select(int index) {
        selected = index;
        MonthChartBean.SortTypeList sort = bean.getList().get(index);
        circleBg.setImageDrawable(new ColorDrawable(COLORS[index]));
        title.setText(sort.getSortName());
        money.setText(String.format("%.2f", sort.getMoney()));
        rankTitle.setText(String.format("第%d名  %.1f%%", index + 1, sort.getPercent()));
        list.clear();
        list.addAll(sort.getList());
        adapter.refresh(list);
    }

    /**
     * Leaves selected unchanged, so tapping item_type returns to the same category.
     */
    private void showOther() {
        list.clear();
        list.addAll(bean.getOtherList());
        adapter.refresh(list);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_data:
                pickMonth();
                break;
            case R.id.layout_center:
                income = !income;
                // Resets to the first category because the other kind brings a different category
                // list.
                selected = 0;
                load();
                break;
            case R.id.item_type:
                // Shows the selected category's bills again after the "other" list was shown.
                select(selected);
                break;
            case R.id.item_other:
                showOther();
                break;
        }
    }
}
