/*
 * Binds the activity_setting layout by finding its root RelativeLayout and eleven id-bearing
 * views, such as the logout button, the cache and version rows, and their icons and texts, and
 * exposing them as final fields. No variables or expressions are declared, so the binding
 * lifecycle only moves one dirty bit between invalidateAll and executeBindings. Instances are
 * built through the inflate overloads or bind, and each path ends in the constructor after the
 * root's layout tag has been checked.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;

public class SettingBanding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.btn_setting_out, 3);
        sViewsWithIds.put(R.id.rl_cleancache, 4);
        sViewsWithIds.put(R.id.iv_cache, 5);
        sViewsWithIds.put(R.id.tv_cache, 6);
        sViewsWithIds.put(R.id.rl_evalution, 7);
        sViewsWithIds.put(R.id.iv_rl_evalution, 8);
        sViewsWithIds.put(R.id.rl_version, 9);
        sViewsWithIds.put(R.id.iv_version, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
    }
    // views
    @NonNull
    public final Button btnSettingOut;
    @NonNull
    public final ImageView ivCache;
    @NonNull
    public final ImageView ivRlEvalution;
    @NonNull
    public final ImageView ivVersion;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlCleancache;
    @NonNull
    public final RelativeLayout rlEvalution;
    @NonNull
    public final RelativeLayout rlVersion;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final TextView tvVersion;

    /**
     * All bits set initially, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public SettingBanding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the slots in one walk of the tree; for example, R.id.tv_version maps to 11, so
        // bindings[11] is cast to TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnSettingOut = (Button) bindings[3];
        this.ivCache = (ImageView) bindings[5];
        this.ivRlEvalution = (ImageView) bindings[8];
        this.ivVersion = (ImageView) bindings[10];
        this.llBack = (LinearLayout) bindings[2];
        this.llTitle = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag now that mapBindings has used it.
        this.mboundView0.setTag(null);
        this.rlCleancache = (RelativeLayout) bindings[4];
        this.rlEvalution = (RelativeLayout) bindings[7];
        this.rlVersion = (RelativeLayout) bindings[9];
        this.tvCache = (TextView) bindings[6];
        this.tvVersion = (TextView) bindings[11];
        setRootTag(root);
        // Triggers the first rebind, which only clears the dirty flag because no expressions are
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set, from construction until the flags are swapped
            // out.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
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
    public static SettingBanding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBanding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_setting with the given parent and attach flag and
        // returns this binding type.
        return (SettingBanding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingBanding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBanding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind keeps the tag check on this path.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static SettingBanding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBanding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that is not tagged for activity_setting, including one with a null tag, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBanding(bindingComponent, view);
    }
}
