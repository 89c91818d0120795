/*
 * Presenter contract: a view is attached, read while attached, then detached.
 */
package com.veldevik.akee.ddxloan.imvp;

public interface IPresenter<V extends IView> {

    void attachView(V v);

    V getIView();

    void detachView();

}
