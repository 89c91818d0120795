/*
 * Base presenter holding one view: attachView stores it, getIView returns it, and after detachView
 * getIView returns null, so code running after a detach gets no view; subclasses build their model
 * in loadModel.
 */
package com.veldevik.akee.ddxloan.base;

import com.veldevik.akee.ddxloan.imvp.IModel;
import com.veldevik.akee.ddxloan.imvp.IPresenter;
import com.veldevik.akee.ddxloan.imvp.IView;

/**
 * mvp模式的presenter: holds its view and builds its model through loadModel().
 */
public abstract class OtherPresenter<M extends IModel, V extends IView> implements IPresenter<V> {

    private V mView;

    @Override
    public void attachView(V v) {
        mView = v;
    }

    @Override
    public V getIView() {
        return mView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public abstract M loadModel();
}
