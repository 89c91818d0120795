/*
 * Base observer for the app's Rx requests. It keeps the subscription's Disposable for subclasses
 * and shows a toast on subscribe when no network is available. Subclasses handle results in onNext
 * and onError.
 */
package com.veldevik.akee.ddxloan.http.rx;

import android.content.Context;

import com.example.bin.observer.BaseObserver;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.utils.NetworkUtil;
import com.veldevik.akee.ddxloan.utils.TipsToast;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> extends BaseObserver<T> {
    private static final String TAG = "CommonObserver";
    /**
     * Set in onSubscribe and null until the stream is subscribed.
     */
    protected Disposable disposable;
    private Context context;

    public CommonObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
        
        // Warn the user when there is no network connection
        if(!NetworkUtil.isNetworkAvailable(App.mContext)){
            // Only a warning is shown here, so the request itself still goes ahead.
            TipsToast.gank(R.string.toast_network_error);
        }
    }

    /**
     * Left empty because subclasses handle every result in onNext.
     */
    @Override
    public void onComplete() {
       
    }
}
