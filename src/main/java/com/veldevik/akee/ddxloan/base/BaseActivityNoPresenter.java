/*
 * Base for screens without a presenter: onCreate sets the bound layout, registers with the default
 * EventBus, then runs initView and initData, and onDestroy unregisters before the superclass
 * teardown. Clicks reach initEvent once a subclass sets this activity as a listener, and EventObj
 * posts arrive on the main thread in onEventMainThread; both hooks are empty until overridden.
 */
package com.veldevik.akee.ddxloan.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.veldevik.akee.ddxloan.objects.EventObj;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 没有presenter的基本的activity: clicks go to initEvent, EventObj arrives in onEventMainThread.
 */
public abstract class BaseActivityNoPresenter<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    public T mViewBinding; //布局databing

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called once; some subclasses set things up inside it.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Registering before initView and initData lets them receive events posted during setup;
        // onEventMainThread supplies the @Subscribe method the default bus needs before it accepts
        // a registration.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        initEvent(v);
    }

    public void initEvent(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventObj eob) {
    }

    public void requestPermission(String[] permissions, int requestCode) {
        // The user's answer comes back to this activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * True when the permission is not granted.
     */
    public boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
