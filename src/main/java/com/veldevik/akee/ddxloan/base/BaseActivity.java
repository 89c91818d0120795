/*
 * Base for screens with a presenter: onCreate sets the bound layout, then calls initView and
 * initData in that order. getP builds the presenter lazily through createPresent and attaches this
 * activity as its view, while showLoading and hideLoading share one LoadingProgress dialog.
 */
package com.veldevik.akee.ddxloan.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.imvp.IView;
import com.veldevik.akee.ddxloan.views.LoadingProgress;

/**
 * 具有presenter控制的基本的activity
 * 子类实现Activity的UI操作
 */
public abstract class BaseActivity<P extends OtherPresenter, T extends ViewDataBinding> extends AppCompatActivity implements IView {

    protected P mPresenter; //业务逻辑
    public T mViewBinding; //布局databing

    private LoadingProgress mProgress; //全局圆环

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, which may use mViewBinding.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initData();
    }

    /**
     * 显示全局加载圆环
     */
    @Override
    public void showLoading() {
        // The dialog is created on the first showLoading and reused after that; the isShowing
        // check keeps a dialog that is already visible from being shown again.
        if (mProgress == null) {
            mProgress = new LoadingProgress(this, R.style.LoadingDialog);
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
        // Does nothing if showLoading never ran or the dialog has already been dismissed.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /**
     * 懒加载获取presenter 逻辑代码
     */
    protected P getP() {
        if (mPresenter == null) {
            mPresenter = createPresent();
            // A null from createPresent is neither attached nor kept, so the next getP call asks
            // createPresent again.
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
