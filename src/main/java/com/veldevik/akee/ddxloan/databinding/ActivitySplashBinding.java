/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, and exposes two ImageViews and
 * a TextView as typed final fields. A static table gives each view id a slot in the array that
 * mapBindings fills. The constructor casts each slot into its field. No data is bound, so the
 * lifecycle is only a dirty flag that invalidateAll sets, executeBindings clears and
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;

public class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because mapBindings reserves slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_splashicon fills slot 1, iv_splashtxt slot 2 and tv_splashversion slot 3, matching
        // the indices the constructor reads.
        sViewsWithIds.put(R.id.iv_splashicon, 1);
        sViewsWithIds.put(R.id.iv_splashtxt, 2);
        sViewsWithIds.put(R.id.tv_splashversion, 3);
    }
    // views
    @NonNull
    public final ImageView ivSplashicon;
    @NonNull
    public final ImageView ivSplashtxt;
    /**
     * Typed as RelativeLayout because that is this layout's root; other layouts here use
     * LinearLayout.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvSplashversion;

    /**
     * All bits set, so the binding is pending until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root in slot 0 plus the three registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSplashicon = (ImageView) bindings[1];
        this.ivSplashtxt = (ImageView) bindings[2];
        // The cast requires the layout root to be a RelativeLayout, otherwise construction fails
        // with a ClassCastException.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the marker tag from the root once it has been matched and mapped.
        this.mboundView0.setTag(null);
        this.tvSplashversion = (TextView) bindings[3];
        // Stores the binding on the root under the library's tag key so it can be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so executeBindings' read-and-clear cannot interleave with it.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flags are nonzero, that is, between invalidateAll and the next
            // executeBindings.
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
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together leaves hasPendingBindings false after this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs inflation and binding; its ViewDataBinding is narrowed to this
        // class.
        return (ActivitySplashBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_splash root marker is accepted; any other tag, including none, throws
        // with the tag shown.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
