package com.example.bin.observer;

import com.example.bin.exception.ApiException;

import io.reactivex.Observer;

/**
 * Turns every error into an ApiException before handing it to the subclass.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onError(new ApiException(e));
    }

    protected abstract void onError(ApiException e);
}
