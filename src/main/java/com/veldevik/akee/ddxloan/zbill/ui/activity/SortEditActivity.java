/*
 * Shows the spending or income categories from the note that NotePresenter loads, with two tabs
 * choosing which list is shown. The whole note is kept in the note field, so switching tabs only
 * refills the list from it, with no new load. Adding or deleting goes through the presenter, and a
 * BSort result starts a fresh getNote. The income flag set by the tabs decides both which list is
 * shown and which kind a new category gets.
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
import android.widget.TextView;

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
 * Lists the spending or income categories; adds one by name, removes one on tap after a confirm.
 */
public class SortEditActivity extends AppCompatActivity implements NoteView {

    TextView tOutcome;
    TextView tIncome;
    RecyclerView rvList;
    EditText etName;

    private Unbinder unbinder;
    private NotePresenter presenter;
    /**
     * Holds the last loaded note. showList reads its category lists, so it relies on
     * loadDataSuccess having set this first.
     */
    private NoteBean note;
    /**
     * Starts false, so the spending tab is shown first; true shows the income categories.
     */
    private boolean income;
    private final List<BSort> list = new ArrayList<>();
    private BaseRecyclerAdapter<BSort> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_sort_edit);
        unbinder = ButterKnife.bind(this);
        presenter = new NotePresenter(this, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // As on the account screen, a tap asks for confirmation, and only the positive button
        // sends the delete.
        adapter = new BaseRecyclerAdapter<BSort>(list, R.layout.zbill_item_row, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped category is captured now, so the confirm deletes that category even
                // if the list is rebuilt in the meantime.
                final BSort sort = list.get(position);
                new AlertDialog.Builder(SortEditActivity.this).setMessage("删除分类 " + sort.getSortName() + "？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteSort(sort);
                            }
                        }).show();
            }
        }) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BSort model, int position) {
                holder.image(R.id.item_icon, R.drawable.zbill_icon_sort).text(R.id.item_title, model.getSortName());
            }
        };
        rvList.setAdapter(adapter);
        presenter.getNote();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.t_outcome:
            case R.id.t_income:
                // The two tabs share a case; the flag is true only when the income tab was
                // clicked.
                income = view.getId() == R.id.t_income;
                showList();
                break;
            case R.id.btn_add:
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    TipsToast.gank("请输入分类名称");
                } else {
                    // The field is cleared before the request is sent, so the typed name is lost
                    // if the add fails.
                    etName.setText("");
                    // The new category takes the kind of the tab being shown: with the income tab
                    // selected, the added category is an income category.
                    presenter.addSort(new BSort(name, null, income));
                }
                break;
        }
    }

    /**
     * Marks exactly one tab as selected and refills the list from the note's list for that kind.
     */
    private void showList() {
        tOutcome.setSelected(!income);
        tIncome.setSelected(income);
        list.clear();
        list.addAll(income ? note.getInSortlis() : note.getOutSortlis());
        adapter.refresh(list);
    }

    @Override
    public void loadDataSuccess(NoteBean noteBean) {
        // income is not reset here, so a reload after an add or delete stays on the tab the user
        // was on.
        note = noteBean;
        showList();
    }

    @Override
    public void loadDataSuccess(BSort bSort) {
        // A BSort result reloads the whole note instead of patching the list.
        presenter.getNote();
    }

    @Override
    public void loadDataSuccess(BPay bPay) {
    }

    @Override
    public void loadDataError(Throwable throwable) {
        // Shows the error's message; the list and the chosen tab stay as they were.
        TipsToast.gank(throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
