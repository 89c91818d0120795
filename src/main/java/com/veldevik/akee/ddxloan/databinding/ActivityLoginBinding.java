/*
 * Exposes the activity_login layout's ImageView, two EditTexts, Button and seven TextViews as
 * typed fields. A static table maps eleven ids to slots 1 to 11. The constructor has mapBindings
 * fill a twelve-slot array, casts every slot to its field's type, and then schedules a first
 * rebind. The inflate overloads either inflate through DataBindingUtil or inflate detached and go
 * through bind, which accepts only a view tagged for this layout. The sole mutable state is a
 * dirty-flag word that invalidateAll sets, executeBindings clears and hasPendingBindings reads,
 * each under the instance lock.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run in insertion order: iv_back is 1 and et_number 2. et_code is 5, btn_login 10 and
     * tv_login_protocol the last slot, 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.tv_login_getcode, 3);
        sViewsWithIds.put(R.id.tv_login_thread, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_login_resendcode, 6);
        sViewsWithIds.put(R.id.tv_login_voice, 7);
        sViewsWithIds.put(R.id.tv_login_threadv, 8);
        sViewsWithIds.put(R.id.tv_login_resendv, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.tv_login_protocol, 11);
    }
    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etNumber;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvLoginGetcode;
    @NonNull
    public final TextView tvLoginProtocol;
    @NonNull
    public final TextView tvLoginResendcode;
    @NonNull
    public final TextView tvLoginResendv;
    @NonNull
    public final TextView tvLoginThread;
    @NonNull
    public final TextView tvLoginThreadv;
    @NonNull
    public final TextView tvLoginVoice;

    /**
     * All bits start set, so hasPendingBindings is true before any executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots means eleven mapped ids plus slot 0. bindings[11] is read for
        // tvLoginProtocol, so the count cannot shrink.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must be matched against
        // sViewsWithIds. For example, btnLogin reads slot 10 because btn_login was put at 10.
        this.btnLogin = (Button) bindings[10];
        this.etCode = (EditText) bindings[5];
        this.etNumber = (EditText) bindings[2];
        // The cast expects an ImageView at slot 1 and throws ClassCastException if another class
        // sits there.
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The outer LinearLayout's plain tag is cleared after mapping. setRootTag then links this
        // binding to root.
        this.mboundView0.setTag(null);
        this.tvLoginGetcode = (TextView) bindings[3];
        this.tvLoginProtocol = (TextView) bindings[11];
        this.tvLoginResendcode = (TextView) bindings[6];
        this.tvLoginResendv = (TextView) bindings[9];
        this.tvLoginThread = (TextView) bindings[4];
        this.tvLoginThreadv = (TextView) bindings[8];
        this.tvLoginVoice = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one flag bit this class uses; requestRebind then asks the library to schedule
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, such as the -1 start value or 0x1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock means that a later hasPendingBindings call sees 0
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated view under root only when attachToRoot is true. root may be null.
        return (ActivityLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate followed by bind, so both inflate paths end up checked against the
        // same layout.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact string layout/activity_login_0 passes. A null tag throws as well, with
        // the message quoting null.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
