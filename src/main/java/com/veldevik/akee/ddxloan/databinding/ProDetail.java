/*
 * Binds the activity_prodetail layout: the constructor walks the tree once and stores the root
 * RelativeLayout and seventeen id-bearing views as final fields. These include a Button, an
 * EditText, a ShapedImageView, a RecyclerView and a set of TextViews. The class declares no
 * variables or observable fields, so its rebind cycle only sets a single dirty bit in
 * invalidateAll and zeroes it in executeBindings. Every inflate overload ends in DataBindingUtil
 * or in bind, and bind constructs an instance only after the root tag matches this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.views.ShapedImageView;

public class ProDetail extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_apply, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.tv_apply_maxamount, 6);
        sViewsWithIds.put(R.id.tv_apply_mintime, 7);
        sViewsWithIds.put(R.id.tv_applymaxtime, 8);
        sViewsWithIds.put(R.id.tv_apply_unit, 9);
        sViewsWithIds.put(R.id.tv_apply_rate, 10);
        sViewsWithIds.put(R.id.tv_apply_amount, 11);
        sViewsWithIds.put(R.id.et_apply_je, 12);
        sViewsWithIds.put(R.id.rl_time, 13);
        sViewsWithIds.put(R.id.tv_apply_month, 14);
        sViewsWithIds.put(R.id.rv_apply_cl, 15);
        sViewsWithIds.put(R.id.tv_applyshtj, 16);
        sViewsWithIds.put(R.id.tv_applyshsm, 17);
    }
    // views
    @NonNull
    public final Button btnApply;
    @NonNull
    public final EditText etApplyJe;
    @NonNull
    public final ShapedImageView ivTitle;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTime;
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final RecyclerView rvApplyCl;
    @NonNull
    public final TextView tvApplyAmount;
    @NonNull
    public final TextView tvApplyMaxamount;
    @NonNull
    public final TextView tvApplyMintime;
    @NonNull
    public final TextView tvApplyMonth;
    @NonNull
    public final TextView tvApplyRate;
    @NonNull
    public final TextView tvApplyUnit;
    @NonNull
    public final TextView tvApplymaxtime;
    @NonNull
    public final TextView tvApplyshsm;
    @NonNull
    public final TextView tvApplyshtj;
    @NonNull
    public final TextView tvTitle;

    /**
     * Initialised with every bit set, so hasPendingBindings is true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;

    public ProDetail(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single traversal fills the array by slot; for example, R.id.et_apply_je is mapped to
        // 12, so bindings[12] becomes etApplyJe.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout; for instance, rl_title is a
        // LinearLayout there while rl_time is a RelativeLayout.
        this.btnApply = (Button) bindings[4];
        this.etApplyJe = (EditText) bindings[12];
        this.ivTitle = (ShapedImageView) bindings[5];
        this.llBack = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.rlTime = (RelativeLayout) bindings[13];
        this.rlTitle = (LinearLayout) bindings[1];
        this.rvApplyCl = (RecyclerView) bindings[15];
        this.tvApplyAmount = (TextView) bindings[11];
        this.tvApplyMaxamount = (TextView) bindings[6];
        this.tvApplyMintime = (TextView) bindings[7];
        this.tvApplyMonth = (TextView) bindings[14];
        this.tvApplyRate = (TextView) bindings[10];
        this.tvApplyUnit = (TextView) bindings[9];
        this.tvApplymaxtime = (TextView) bindings[8];
        this.tvApplyshsm = (TextView) bindings[17];
        this.tvApplyshtj = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Requests the first rebind; with no expressions, its only effect is clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the one bit this binding uses, inside the same lock as the reads
                // and swaps elsewhere in the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is kept and every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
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
    public static ProDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to ProDetail because it belongs to activity_prodetail.
        return (ProDetail)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_prodetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProDetail inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProDetail inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check runs on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_prodetail, null, false), bindingComponent);
    }
    @NonNull
    public static ProDetail bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProDetail bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_prodetail passes this check; a null tag or another
        // layout's tag throws a RuntimeException.
        if (!"layout/activity_prodetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProDetail(bindingComponent, view);
    }
}
