/*
 * Forwards CountDownTimer's onTick and onFinish to the callback given at construction, which must
 * not be null. The timer runs through the inherited start and cancel.
 */
package com.veldevik.akee.ddxloan.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that reports each tick and the end to a callback.
 */
public class LocalTimer extends CountDownTimer {

    private final OnTimerCallBack mCallBack;

    public interface OnTimerCallBack {
        void onTimerTick(long millisUntilFinished);

        void onTimerfinish();
    }

    public LocalTimer(long millisInFuture, long countDownInterval, OnTimerCallBack callBack) {
        super(millisInFuture, countDownInterval);
        mCallBack = callBack;
    }

    /**
     * Called every countDownInterval ms with the time left; onFinish follows once it runs out.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        mCallBack.onTimerTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mCallBack.onTimerfinish();
    }
}
