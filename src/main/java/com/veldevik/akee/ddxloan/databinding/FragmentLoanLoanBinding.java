/*
 * Binds the fragment_loan_loan layout by collecting its root FrameLayout and eleven id-bearing
 * views in one tree walk and keeping them as final fields. These include a DropDownMenu, a
 * SmartRefreshLayout and two RecyclerViews. No variables or observable fields are declared, so
 * invalidateAll, hasPendingBindings and executeBindings only raise and clear one dirty bit.
 * Instances come from the inflate overloads or from bind, and each path checks the root's layout
 * tag before the constructor runs.
 */
package com.veldevik.akee.ddxloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.views.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentLoanLoanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_msg, 1);
        sViewsWithIds.put(R.id.ll_closemsg, 2);
        sViewsWithIds.put(R.id.smartrefresh, 3);
        sViewsWithIds.put(R.id.rv_loan_loan, 4);
        sViewsWithIds.put(R.id.ddm_menu, 5);
        sViewsWithIds.put(R.id.view_top, 6);
        sViewsWithIds.put(R.id.view_filter_sort, 7);
        sViewsWithIds.put(R.id.view_filter_amount, 8);
        sViewsWithIds.put(R.id.view_filter_date, 9);
        sViewsWithIds.put(R.id.view_filter, 10);
        sViewsWithIds.put(R.id.rv_filter, 11);
    }
    // views
    @NonNull
    public final DropDownMenu ddmMenu;
    @NonNull
    public final LinearLayout llClosemsg;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rlMsg;
    @NonNull
    public final RecyclerView rvFilter;
    @NonNull
    public final RecyclerView rvLoanLoan;
    @NonNull
    public final SmartRefreshLayout smartrefresh;
    @NonNull
    public final TextView viewFilter;
    @NonNull
    public final TextView viewFilterAmount;
    @NonNull
    public final TextView viewFilterDate;
    @NonNull
    public final TextView viewFilterSort;
    @NonNull
    public final LinearLayout viewTop;

    /**
     * All bits set at the start, so the binding is treated as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoanLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree fills the slots; for example, R.id.ddm_menu maps to 5, so
        // bindings[5] is cast to DropDownMenu. A type mismatch in the layout would throw
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ddmMenu = (DropDownMenu) bindings[5];
        this.llClosemsg = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has been consumed by mapBindings and is cleared so that it no
        // longer marks the view.
        this.mboundView0.setTag(null);
        this.rlMsg = (RelativeLayout) bindings[1];
        this.rvFilter = (RecyclerView) bindings[11];
        this.rvLoanLoan = (RecyclerView) bindings[4];
        this.smartrefresh = (SmartRefreshLayout) bindings[3];
        this.viewFilter = (TextView) bindings[10];
        this.viewFilterAmount = (TextView) bindings[8];
        this.viewFilterDate = (TextView) bindings[9];
        this.viewFilterSort = (TextView) bindings[7];
        this.viewTop = (LinearLayout) bindings[6];
        setRootTag(root);
        // Schedules the first rebind, which only resets the single 0x1 flag because nothing is
        // bound by expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with the read in hasPendingBindings and the swap in
                // executeBindings, so a flag set from another thread is not lost.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; any id is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change can never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentLoanLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoanLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the optional parent and attach flag to DataBindingUtil, which returns the binding
        // for fragment_loan_loan.
        return (FragmentLoanLoanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_loan_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoanLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoanLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind keeps the tag check on this path as
        // well.
        return bind(inflater.inflate(R.layout.fragment_loan_loan, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoanLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoanLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one whose tag is null, with a RuntimeException
        // that includes the tag it found.
        if (!"layout/fragment_loan_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoanLoanBinding(bindingComponent, view);
    }
}
