/*
 * Posts the caller's JSON to a given URL and reports BeanSplash's DataBean through the listener.
 * The single method checks the listener, sends the body through sRxRestService with
 * RxSchedulers.compose(), parses the reply with Gson and branches on the code field in the body.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BeanSplash;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelSplash extends BaseModel {

    /**
     * Throws before sending if the listener is null; otherwise the outcome arrives only through
     * successInfo or failInfo.
     */
    public void loadPackage(String url, String param, Contracts.DataListener<BeanSplash.DataBean> infoHintListener) {
        if (infoHintListener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        sRxRestService
                .postRaw(url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param))
                .compose(RxSchedulers.compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getCause(), e.getMessage());
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // A code of 200 passes the DataBean on; a code of 404, for example, sends
                        // the status field to failInfo instead.
                        BeanSplash bean = new Gson().fromJson(value, BeanSplash.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }
}
