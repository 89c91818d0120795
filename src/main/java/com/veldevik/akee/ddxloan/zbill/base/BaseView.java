/*
 * Callbacks a model uses to deliver a loaded result or its error.
 */
package com.veldevik.akee.ddxloan.zbill.base;

public interface BaseView<T> {
    void loadDataSuccess(T tData);

    void loadDataError(Throwable throwable);
}
