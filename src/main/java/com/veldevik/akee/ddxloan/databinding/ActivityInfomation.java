/*
 * Binds the activity_main_infomation layout, whose class name drops the usual Binding suffix, to
 * typed fields. These cover four LinearLayout rows, each paired with a plain View, and a
 * RecyclerView. A static table maps nine ids to slots 1 to 9. The constructor has mapBindings fill
 * a ten-slot array, casts each slot into its field, and then requests a rebind. Instances come
 * from the inflate overloads or from bind, which checks the layout tag. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word under the instance lock.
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
import android.widget.LinearLayout;

import com.veldevik.akee.ddxloan.R;

public class ActivityInfomation extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Rows and their views alternate in odd/even slots: ll_info_hot 1 with v_info_hot 2, up to
     * ll_info_life 7 with v_info_life 8. rv_info_news takes slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_info_hot, 1);
        sViewsWithIds.put(R.id.v_info_hot, 2);
        sViewsWithIds.put(R.id.ll_info_loan, 3);
        sViewsWithIds.put(R.id.v_info_loan, 4);
        sViewsWithIds.put(R.id.ll_info_manage, 5);
        sViewsWithIds.put(R.id.v_info_manage, 6);
        sViewsWithIds.put(R.id.ll_info_life, 7);
        sViewsWithIds.put(R.id.v_info_life, 8);
        sViewsWithIds.put(R.id.rv_info_news, 9);
    }
    // views
    @NonNull
    public final LinearLayout llInfoHot;
    @NonNull
    public final LinearLayout llInfoLife;
    @NonNull
    public final LinearLayout llInfoLoan;
    @NonNull
    public final LinearLayout llInfoManage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvInfoNews;
    @NonNull
    public final View vInfoHot;
    @NonNull
    public final View vInfoLife;
    @NonNull
    public final View vInfoLoan;
    @NonNull
    public final View vInfoManage;

    /**
     * Begins as all ones, so the binding reports pending work straight after construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityInfomation(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots means nine mapped ids plus slot 0. bindings[9] is read below, so the count has
        // to stay at least 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llInfoHot = (LinearLayout) bindings[1];
        this.llInfoLife = (LinearLayout) bindings[7];
        this.llInfoLoan = (LinearLayout) bindings[3];
        this.llInfoManage = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvInfoNews = (RecyclerView) bindings[9];
        // The View fields need no cast beyond View, so they accept any view class at those slots.
        this.vInfoHot = (View) bindings[2];
        this.vInfoLife = (View) bindings[8];
        this.vInfoLoan = (View) bindings[4];
        this.vInfoManage = (View) bindings[6];
        setRootTag(root);
        // Requests the first rebind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock that the other two flag methods also hold.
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
        // Reports success for any id and value, keeping neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so a concurrent invalidateAll either
            // lands in this pass or stays set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInfomation inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfomation inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses R.layout.activity_main_infomation, the same layout as the other inflate path and
        // bind's tag check.
        return (ActivityInfomation)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main_infomation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInfomation inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfomation inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then passes the view to bind.
        return bind(inflater.inflate(R.layout.activity_main_infomation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInfomation bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfomation bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag expected here is layout/activity_main_infomation_0, not one derived from the
        // class name. Any other value, null included, throws.
        if (!"layout/activity_main_infomation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfomation(bindingComponent, view);
    }
}
