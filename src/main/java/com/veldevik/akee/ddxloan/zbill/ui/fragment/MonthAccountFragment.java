/*
 * Fills the frame that the month pages share with per-account figures from MonthAccountPresenter.
 * load asks for the chosen year and month, and loadDataSuccess writes the totals and rebuilds the
 * list. Each row shows one account's income or outcome, as chosen by the inherited income flag. A
 * click on the month header opens the month picker, and any other click switches the kind and
 * loads again.
 */
package com.veldevik.akee.ddxloan.zbill.ui.fragment;

import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BPay;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.MonthAccountBean;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.MonthAccountPresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.MonthAccountView;

import java.util.ArrayList;
import java.util.List;

/**
 * The month's spending or income by pay account.
 */
public class MonthAccountFragment extends BaseMonthFragment implements MonthAccountView {

    private MonthAccountPresenter presenter;
    private final List<BPay> list = new ArrayList<>();
    private BaseRecyclerAdapter<BPay> adapter;

    @Override
    int layoutId() {
        return R.layout.zbill_fragment_month_account;
    }

    @Override
    void initView() {
        // Created in initView because that runs from onCreateView, before the first load in
        // onResume, and getActivity is available by then.
        presenter = new MonthAccountPresenter(getActivity(), this);
        adapter = new BaseRecyclerAdapter<BPay>(list, R.layout.zbill_item_row) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BPay model, int position) {
                // The inherited flag chooses the figure shown: an account with income 80 and
                // outcome 12.5 shows 12.50 while spending is selected.
                holder.image(R.id.item_icon, R.drawable.zbill_icon_pay).text(R.id.item_title, model.getPayName())
                        .text(R.id.item_money, String.format("%.2f", income ? model.getIncome() : model.getOutcome()));
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    void load() {
        // Only the year and month are sent; the spending or income choice is applied when the rows
        // are drawn.
        presenter.getAccountData(year, month);
    }

    @Override
    public void loadDataSuccess(MonthAccountBean tData) {
        // The header shows both monthly totals whichever kind is selected, and showTotals also
        // stops the spinner.
        showTotals(tData.getTotalOutcome(), tData.getTotalIncome());
        // The list is cleared and refilled so the adapter keeps working on the same list object.
        list.clear();
        list.addAll(tData.getList());
        adapter.refresh(list);
    }

    void onViewClicked(View view) {
        // The header opens the picker, which sets the new month and loads by itself.
        if (view.getId() == R.id.layout_data) {
            pickMonth();
        } else {
            // Switching the kind loads again instead of only redrawing the rows, so the totals and
            // the selected tab are refreshed together.
            income = !income;
            load();
        }
    }
}
