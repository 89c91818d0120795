/*
 * Gives typed access to the views of the activity_main_index layout: a root LinearLayout and 13
 * mapped children, four of them RecyclerViews. The static table sViewsWithIds assigns each view id
 * a slot. The constructor has mapBindings fill an array with those slots and copies each slot into
 * a final field with a cast. The binding has no variables, so executeBindings only clears the
 * dirty flags that invalidateAll sets and hasPendingBindings reads, all under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veldevik.akee.ddxloan.R;

public class ActivityMainIndexBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot mapBindings stores that view in; slot 0 is kept for the
     * root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example rv_moves goes to slot 1, and the constructor reads bindings[1] into rvMoves
        // as a RecyclerView.
        sViewsWithIds.put(R.id.rv_moves, 1);
        sViewsWithIds.put(R.id.rl_ad, 2);
        sViewsWithIds.put(R.id.iv_closead, 3);
        sViewsWithIds.put(R.id.ll_admore, 4);
        sViewsWithIds.put(R.id.ll_new, 5);
        sViewsWithIds.put(R.id.ll_main_newloan, 6);
        sViewsWithIds.put(R.id.rv_main_newproduct, 7);
        sViewsWithIds.put(R.id.ll_hot, 8);
        sViewsWithIds.put(R.id.ll_main_hotloan, 9);
        sViewsWithIds.put(R.id.rv_main_hotloan, 10);
        sViewsWithIds.put(R.id.ll_guest, 11);
        sViewsWithIds.put(R.id.ll_main_guest, 12);
        sViewsWithIds.put(R.id.rv_main_rechoice, 13);
    }
    // views
    @NonNull
    public final ImageView ivClosead;
    @NonNull
    public final LinearLayout llAdmore;
    @NonNull
    public final LinearLayout llGuest;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final LinearLayout llMainGuest;
    @NonNull
    public final LinearLayout llMainHotloan;
    @NonNull
    public final LinearLayout llMainNewloan;
    @NonNull
    public final LinearLayout llNew;
    /**
     * Private because callers reach the root through the base class rather than a named field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAd;
    @NonNull
    public final RecyclerView rvMainHotloan;
    @NonNull
    public final RecyclerView rvMainNewproduct;
    @NonNull
    public final RecyclerView rvMainRechoice;
    @NonNull
    public final RecyclerView rvMoves;

    /**
     * All bits set at first, so the binding reports pending work before invalidateAll replaces it
     * with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 14 covers the root in slot 0 plus the 13 ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout; a mismatched tag or type would fail
        // here with a ClassCastException.
        this.ivClosead = (ImageView) bindings[3];
        this.llAdmore = (LinearLayout) bindings[4];
        this.llGuest = (LinearLayout) bindings[11];
        this.llHot = (LinearLayout) bindings[8];
        this.llMainGuest = (LinearLayout) bindings[12];
        this.llMainHotloan = (LinearLayout) bindings[9];
        this.llMainNewloan = (LinearLayout) bindings[6];
        this.llNew = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, so the tag no longer matches the layout name.
        this.mboundView0.setTag(null);
        this.rlAd = (RelativeLayout) bindings[2];
        this.rvMainHotloan = (RecyclerView) bindings[10];
        this.rvMainNewproduct = (RecyclerView) bindings[7];
        this.rvMainRechoice = (RecyclerView) bindings[13];
        this.rvMoves = (RecyclerView) bindings[1];
        // Stores this binding on the root under the library's tag key, where DataBindingUtil can
        // look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they change
            // the flags.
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
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then zeroes the flags atomically, so a request made after this block sets them
        // again and is seen as pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it built, cast back to this class.
        return (ActivityMainIndexBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main_index, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false the view is inflated standalone, then checked
        // by bind.
        return bind(inflater.inflate(R.layout.activity_main_index, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; a view from another layout, or one with
        // no tag, throws a RuntimeException naming the tag it found.
        if (!"layout/activity_main_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainIndexBinding(bindingComponent, view);
    }
}
