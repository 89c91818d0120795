/*
 * Loads the news list and the news banner as JSON POSTs through the inherited sRxRestService. Both
 * methods reject a null listener and parse the response with Gson into their own bean. A code of
 * 200 passes the bean's data to successInfo, and any other code passes its status to failInfo.
 * Transport errors log the cause and send a fixed message.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BeanInfoBanner;
import com.veldevik.akee.ddxloan.bean.BeanInfoNews;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelInfo extends BaseModel {
    /**
     * The listener receives one BeanInfoNews.DataBeanX object rather than a list.
     */
    public void getInfoList(String url,String parmsJson,final Contracts.DataListener<BeanInfoNews.DataBeanX> listener) {
        // Checked first, so no request is sent without somewhere to report the result.
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // parmsJson is sent as-is with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        sRxRestService.postRaw(url,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        // The failure is logged with its cause, and the listener gets only the
                        // fixed message.
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // A new Gson is created for each response; unmatched fields are left at
                        // their defaults.
                        BeanInfoNews beanInfoNews= new Gson().fromJson(value, BeanInfoNews.class);
                        // Success is read from the body's code, not from the HTTP status.
                        if(beanInfoNews.getCode()==200) {
                            listener.successInfo(beanInfoNews.getData());
                        }
                        else {
                            listener.failInfo(beanInfoNews.getStatus());
                        }

                    }
                });
    }
    /**
     * Same flow as getInfoList, but the listener receives a list of BeanInfoBanner.DataBean.
     */
    public void getInfoBanner(String url,String parmsJson,final Contracts.DataListener<List<BeanInfoBanner.DataBean>> listener) {
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        sRxRestService.postRaw(url,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // Parsed into BeanInfoBanner before the code check.
                        BeanInfoBanner beanInfoBanner= new Gson().fromJson(value, BeanInfoBanner.class);
                        if(beanInfoBanner.getCode()==200) {
                            listener.successInfo(beanInfoBanner.getData());
                        }
                        else {
                            // Any code other than 200 forwards the status text.
                            listener.failInfo(beanInfoBanner.getStatus());
                        }

                    }
                });
    }
}
