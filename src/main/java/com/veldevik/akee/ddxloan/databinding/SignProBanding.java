/*
 * Binds the activity_signpro layout and exposes three mapped children as final fields: a back
 * LinearLayout, a title TextView and a list RecyclerView. A static id-to-slot table tells
 * mapBindings where to place each view. The constructor reads the fields from those slots. No
 * variables are bound, so the binding only tracks whether a rebind is pending through mDirtyFlags.
 * invalidateAll sets that flag, executeBindings clears it and hasPendingBindings reads it, all
 * under the instance lock.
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
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;

public class SignProBanding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are assigned in order, with slot 0 left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_back fills slot 1 and the constructor reads bindings[1] into llBack.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_signpro_title, 2);
        sViewsWithIds.put(R.id.rv_signpro_list, 3);
    }
    // views
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvSignproList;
    @NonNull
    public final TextView tvSignproTitle;

    /**
     * Every bit set initially, so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public SignProBanding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llBack = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.rvSignproList = (RecyclerView) bindings[3];
        this.tvSignproTitle = (TextView) bindings[2];
        // Stores this binding on the root under the library's tag key.
        setRootTag(root);
        // Marks the binding dirty and queues its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a requested rebind has not yet run.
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
        // No observables are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock ends the pending state started by invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SignProBanding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignProBanding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_signpro through DataBindingUtil and casts its result to this class.
        return (SignProBanding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_signpro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SignProBanding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignProBanding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_signpro, null, false), bindingComponent);
    }
    @NonNull
    public static SignProBanding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignProBanding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with the activity_signpro marker is accepted; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/activity_signpro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignProBanding(bindingComponent, view);
    }
}
