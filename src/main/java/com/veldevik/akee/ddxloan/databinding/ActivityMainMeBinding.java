/*
 * Binds the activity_main_me layout and exposes ten mapped child views as typed final fields: a
 * scroll container, two images, a username text, four RelativeLayout rows, a LinearLayout and a
 * RecyclerView. The static sViewsWithIds table fixes which array slot each id fills. The
 * constructor reads the fields from the array mapBindings returns. Without variables, the
 * binding's only work is tracking mDirtyFlags: invalidateAll sets it, executeBindings zeroes it
 * and hasPendingBindings tests it, each under the instance lock.
 */
package com.veldevik.akee.ddxloan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;

public class ActivityMainMeBinding extends ViewDataBinding {
    /**
     * Null because no include tags appear in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 10 in the listed order, leaving slot 0 for the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // sl_content sits in slot 1 and is cast to NestedScrollView for slContent, so the layout
        // must declare that type for this id.
        sViewsWithIds.put(R.id.sl_content, 1);
        sViewsWithIds.put(R.id.iv_me_setting, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.rl_applyrecord, 5);
        sViewsWithIds.put(R.id.rl_invite, 6);
        sViewsWithIds.put(R.id.rl_aboultus, 7);
        sViewsWithIds.put(R.id.rl_feed, 8);
        sViewsWithIds.put(R.id.ll_me_guest, 9);
        sViewsWithIds.put(R.id.rv_me_rechoice, 10);
    }
    // views
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivMeSetting;
    @NonNull
    public final LinearLayout llMeGuest;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAboultus;
    @NonNull
    public final RelativeLayout rlApplyrecord;
    @NonNull
    public final RelativeLayout rlFeed;
    @NonNull
    public final RelativeLayout rlInvite;
    @NonNull
    public final RecyclerView rvMeRechoice;
    @NonNull
    public final NestedScrollView slContent;
    @NonNull
    public final TextView tvUsername;

    /**
     * Every bit set at start, so work is pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus the ten registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHeader = (ImageView) bindings[3];
        this.ivMeSetting = (ImageView) bindings[2];
        this.llMeGuest = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapping, which bind requires to be present.
        this.mboundView0.setTag(null);
        this.rlAboultus = (RelativeLayout) bindings[7];
        this.rlApplyrecord = (RelativeLayout) bindings[5];
        this.rlFeed = (RelativeLayout) bindings[8];
        this.rlInvite = (RelativeLayout) bindings[6];
        this.rvMeRechoice = (RecyclerView) bindings[10];
        this.slContent = (NestedScrollView) bindings[1];
        this.tvUsername = (TextView) bindings[4];
        // Attaches this binding to the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write ordered against executeBindings' read and
                // reset.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a requested rebind has not yet been run.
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
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so after this pass hasPendingBindings
        // returns false unless invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and optionally attach the layout; its result is cast to
        // this binding type.
        return (ActivityMainMeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the root through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_main_me, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's _0 marker tag is accepted; anything else throws a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_main_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainMeBinding(bindingComponent, view);
    }
}
