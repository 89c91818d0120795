/*
 * Lists one month's bills under day headers, showing either income or spending according to the
 * inherited income flag. The presenter fetches the month's data without that flag, and
 * loadDataSuccess flattens it into one list of DayBean headers, each followed by its matching
 * BBill rows; the adapter binds each row by type. Tapping a bill offers edit, which opens
 * BillAddActivity with the bill as JSON, or delete through the presenter. The delete result
 * arrives in the BaseBean callback, which shows its message and reloads.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.zbill.model.bean.BaseBean;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BBill;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthDetailBean;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.MonthDetailPresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.MonthDetailView;
import com.veldevik.akee.ddxloan.zbill.ui.activity.BillAddActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The month's spending or income bills by day; a bill opens to be changed or deleted.
 */
public class MonthDetailFragment extends BaseMonthFragment implements MonthDetailView {

    LinearLayout layoutOutin;
    FloatingActionButton floatBtn;

    private MonthDetailPresenter presenter;
    /**
     * Flattened rows in day order: a DayBean header, then that day's bills of the shown kind.
     */
    private final List<Object> list = new ArrayList<>();
    private BaseRecyclerAdapter<Object> adapter;

    @Override
    int layoutId() {
        return R.layout.zbill_fragment_month_detail;
    }

    @Override
    void initView() {
        presenter = new MonthDetailPresenter(getActivity(), this);
        adapter = new BaseRecyclerAdapter<Object>(list, R.layout.zbill_item_row, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows ignore taps; only bills open the dialog.
                if (list.get(position) instanceof BBill) showBill((BBill) list.get(position));
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
                if (model instanceof BBill) {
                    BBill bill = (BBill) model;
                    // Visibility is set on both branches because rows are recycled: a reused
                    // header view has its icon GONE and must be shown again for a bill.
                    holder.viewResource(R.id.item_icon).setVisibility(View.VISIBLE);
                    holder.image(R.id.item_icon, R.drawable.zbill_icon_sort).text(R.id.item_title, bill.getSortName())
                            .text(R.id.item_sub, bill.getPayName() + "  " + bill.getContent())
                            .text(R.id.item_money, String.format(bill.isIncome() ? "+%.2f" : "-%.2f", bill.getCost()));
                } else {
                    MonthDetailBean.DayBean day = (MonthDetailBean.DayBean) model;
                    holder.viewResource(R.id.item_icon).setVisibility(View.GONE);
                    holder.text(R.id.item_title, day.getDate()).text(R.id.item_sub, "")
                            .text(R.id.item_money, String.format(income ? "收入 %.2f" : "支出 %.2f", income ? day.getIncome() : day.getOutcome()));
                }
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    void load() {
        // No income flag is sent; filtering is local, so a mode switch reloads and re-filters.
        presenter.getBillData(year, month);
    }

    @Override
    public void loadDataSuccess(MonthDetailBean bbean) {
        showTotals(bbean.getTotalOutcome(), bbean.getTotalIncome());
        list.clear();
        // Each day's header is added first and dropped if no bill matched; e.g. in spending mode a
        // day with only income bills adds its header, then list.size() equals start + 1 and the
        // header is removed.
        for (MonthDetailBean.DayBean day : bbean.getDaylist()) {
            int start = list.size();
            list.add(day);
            for (BBill bill : day.getList()) {
                if (bill.isIncome() == income) list.add(bill);
            }
            if (list.size() == start + 1) list.remove(start);
        }
        adapter.refresh(list);
    }

    @Override
    public void loadDataSuccess(BaseBean baseBean) {
        TipsToast.gank(baseBean.getMsg());
        load();
    }

    private void showBill(final BBill bill) {
        new AlertDialog.Builder(getActivity()).setTitle(bill.getSortName())
                .setItems(new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The bill travels as a Gson JSON string under the "bill" extra;
                            // choice 0 edits, any other choice deletes.
                            startActivity(new Intent(getActivity(), BillAddActivity.class).putExtra("bill", new Gson().toJson(bill)));
                        } else {
                            presenter.deleteBill(bill.getId());
                        }
                    }
                }).show();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_data:
                pickMonth();
                break;
            case R.id.top_ll_out:
                // Flips the mode and reloads, since the filter runs in loadDataSuccess.
                income = !income;
                load();
                break;
            case R.id.float_btn:
                // No "bill" extra, so BillAddActivity gets no bill to edit.
                startActivity(new Intent(getActivity(), BillAddActivity.class));
                break;
        }
    }
}
