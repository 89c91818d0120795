package com.veldevik.akee.ddxloan.http;

import com.example.bin.rx.RxRestService;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service on the base url from R.string.api_base_url; endpoints are relative
 * to it and every body is read as a String.
 */
public class HttpHolder {

    public static RxRestService getRxRestService() {
        return new Retrofit.Builder()
                .baseUrl(App.mContext.getString(R.string.api_base_url))
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RxRestService.class);
    }
}
