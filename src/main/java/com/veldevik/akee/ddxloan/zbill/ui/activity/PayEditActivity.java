/*
 * Shows the pay accounts from the note that NotePresenter loads, and lets the user add or delete
 * one. Every change goes through the presenter. A BPay result then starts a fresh getNote, and the
 * list is rebuilt from the new note rather than edited in place. The BSort callback is part of
 * NoteView and does nothing here.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.ui.adapters.BaseRecyclerAdapter;
import com.veldevik.akee.ddxloan.ui.adapters.SmartViewHolder;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BPay;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.BSort;
import com.veldevik.akee.ddxloan.zbill.model.bean.local.NoteBean;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.NotePresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.NoteView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lists the pay accounts with their all-time totals; adds one by name, removes one on tap after a
 * confirm.
 */
public class PayEditActivity extends AppCompatActivity implements NoteView {

    RecyclerView rvList;
    EditText etName;

    private Unbinder unbinder;
    private NotePresenter presenter;
    /**
     * The same list object goes to the adapter and to refresh. It is cleared and refilled on each
     * load, never replaced.
     */
    private final List<BPay> list = new ArrayList<>();
    private BaseRecyclerAdapter<BPay> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_pay_edit);
        unbinder = ButterKnife.bind(this);
        presenter = new NotePresenter(this, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // A tap opens a confirm dialog. Only the positive button deletes; the negative button's
        // null listener just closes the dialog.
        adapter = new BaseRecyclerAdapter<BPay>(list, R.layout.zbill_item_row, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The account is captured when the row is tapped, so the confirm deletes that
                // account even if the list is rebuilt before the user answers.
                final BPay pay = list.get(position);
                new AlertDialog.Builder(PayEditActivity.this).setMessage("删除账户 " + pay.getPayName() + "？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deletePay(pay);
                            }
                        }).show();
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BPay model, int position) {
                // Both totals are shown with two decimals: income 1200 and outcome 35.5 display as
                // 1200.00 and 35.50.
                holder.image(R.id.item_icon, R.drawable.zbill_icon_pay).text(R.id.item_title, model.getPayName())
                        .text(R.id.item_sub, String.format("收入 %.2f  支出 %.2f", model.getIncome(), model.getOutcome()));
            }
        };
        rvList.setAdapter(adapter);
        // This first load fills the list; later loads follow each successful change.
        presenter.getNote();
    }

    /**
     * The add button is the only view wired to this handler, so the view id is not checked. The
     * field is cleared before the request is sent, so the typed name is gone even if the add
     * fails.
     */
    void onViewClicked(View view) {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            TipsToast.gank("请输入账户名称");
        } else {
            etName.setText("");
            presenter.addPay(new BPay(name, null));
        }
    }

    @Override
    public void loadDataSuccess(NoteBean noteBean) {
        list.clear();
        list.addAll(noteBean.getPayinfo());
        adapter.refresh(list);
    }

    @Override
    public void loadDataSuccess(BPay bPay) {
        presenter.getNote();
    }

    @Override
    public void loadDataSuccess(BSort bSort) {
    }

    @Override
    public void loadDataError(Throwable throwable) {
        TipsToast.gank(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
