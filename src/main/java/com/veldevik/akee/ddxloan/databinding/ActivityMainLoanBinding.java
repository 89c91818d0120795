/*
 * Holds typed references to the activity_main_loan layout's root LinearLayout and four mapped
 * children: two LinearLayouts and two plain Views. A static id-to-slot table drives mapBindings in
 * the constructor, and each slot is cast into a final field. No variables or expressions are
 * bound, so the only state is mDirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads under the instance lock.
 */
package com.veldevik.akee.ddxloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veldevik.akee.ddxloan.R;

public class ActivityMainLoanBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run 1 to 4 because slot 0 holds the root; for instance v_info_hot lands in slot
     * 4 and becomes vInfoHot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_loan_loan, 1);
        sViewsWithIds.put(R.id.v_loan_loan, 2);
        sViewsWithIds.put(R.id.ll_loan_card, 3);
        sViewsWithIds.put(R.id.v_info_hot, 4);
    }
    // views
    @NonNull
    public final LinearLayout llLoanCard;
    @NonNull
    public final LinearLayout llLoanLoan;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Kept as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vInfoHot;
    @NonNull
    public final View vLoanLoan;

    /**
     * -1 sets every bit, so the binding is pending from creation until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 equals the root plus the four registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llLoanCard = (LinearLayout) bindings[3];
        this.llLoanLoan = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root now that the views are mapped; bind on this
        // same view would then no longer find the tag it requires.
        this.mboundView0.setTag(null);
        this.vInfoHot = (View) bindings[4];
        this.vLoanLoan = (View) bindings[2];
        setRootTag(root);
        // Asks for an initial binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded so the flag write does not race with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step leaves hasPendingBindings false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil and narrows the returned
        // ViewDataBinding to this type.
        return (ActivityMainLoanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so layout params from a container are not applied,
        // then validates through bind.
        return bind(inflater.inflate(R.layout.activity_main_loan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing with the tag that was
        // found.
        if (!"layout/activity_main_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainLoanBinding(bindingComponent, view);
    }
}
