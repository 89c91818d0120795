/*
 * Base for fragments without a presenter: onCreateView inflates the layout without attaching it,
 * binds it, runs initView and initData, and then registers with the default EventBus, which
 * onDestroy undoes. EventObj posts arrive on the main thread in onNoPresentFReceive, which is
 * empty until overridden.
 */
package com.veldevik.akee.ddxloan.base;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldevik.akee.ddxloan.objects.EventObj;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 没有presenter的基本的fragment
 * 子类实现Fragment的UI操作
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected View view;
    public T mViewBinding; //布局databing

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        mViewBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        // The check keeps a second onCreateView call on the same fragment from registering twice;
        // because this runs after initView and initData, events posted during those calls are not
        // received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoPresentFReceive(EventObj eob) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
