/*
 * Base Fragment that inflates a data-binding layout, runs the subclass setup hooks, and stays
 * registered on the default EventBus until it is destroyed. onCreateView calls getLayoutId, binds
 * the view, and then calls initView and initData, so the binding is ready inside both hooks. getP
 * builds the presenter lazily. A single LoadingProgress dialog is created on first use and reused
 * after that.
 */
package com.veldevik.akee.ddxloan.base;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.imvp.IView;
import com.veldevik.akee.ddxloan.objects.EventObj;
import com.veldevik.akee.ddxloan.utils.StatusBarUtil;
import com.veldevik.akee.ddxloan.views.LoadingProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 具有presentr控制的基本的fragment
 * 子类实现Fragment的UI操作
 *
 */
public abstract class BasePresentFragment<P extends OtherPresenter,T extends ViewDataBinding> extends Fragment implements IView {

    protected View view;
    protected P mPresenter; //业务逻辑
    public T mViewBinding; //布局databing

    /**
     * Created on the first showLoading and reused afterwards; it stays null until then, which
     * hideLoading tolerates.
     */
    private LoadingProgress mProgress; //全局圆环

    /**
     * 设置状态栏背景颜色
     */
    protected void setStatusBar(@ColorInt int color) {
        // The light status-bar text flag needs API 23, so below M this method does nothing at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The color set on the next line only shows when the window draws bar backgrounds and
            // is not translucent.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(color);
            if (isLightColor(color)) {
                //黑色字体
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //白色字体
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 判断颜色是否是亮色
     */
    private boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 to 1: Color.WHITE gives 1.0, which passes the 0.5 cut and selects
        // dark text, while black gives 0 and keeps light text.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }


    @ColorInt
    protected int getStatusBarColor() {
        return Color.WHITE;
    }


    /**
     * 显示全局加载圆环
     */
    @Override
    public void showLoading() {
        if (mProgress == null) {
            mProgress = new LoadingProgress(getActivity(), R.style.LoadingDialog);
        }
        if (!mProgress.isShowing()) {
            mProgress.show();
        }
    }

    /**
     * 停止全局加载圆环
     */
    @Override
    public void hideLoading() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        StatusBarUtil.immersive(getActivity(), Color.BLACK, 0.1f);

        mViewBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        // onCreateView runs again whenever the view is rebuilt, and EventBus throws on a second
        // register of the same object, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Registered in onCreateView, kept while only the view is rebuilt, and dropped with the
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initEvent(View view) {
    }

    /**
     * This subscriber lets register succeed even for subclasses that declare none of their own;
     * delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentMsgReceive(EventObj eob) {
    }

    /**
     * 懒加载获取presenter 逻辑代码
     */
    protected P getP() {
        // If createPresent returns null, the field stays null, so the next call tries again.
        if (mPresenter == null) {
            mPresenter = createPresent();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        return mPresenter;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresent();

    protected abstract void initView();

    protected abstract void initData();
}
