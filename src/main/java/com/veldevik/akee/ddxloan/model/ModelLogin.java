/*
 * Requests an SMS code and fetches user info by posting JSON the caller has built to a given URL.
 * Both methods use the same flow: reject a null listener, post through sRxRestService, apply
 * RxSchedulers.compose(), then parse the reply with Gson. The listener is told the result based on
 * the code field in the body.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanUserInfo;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelLogin extends BaseModel {

    /**
     * On code 200 the listener receives the toString() of BasisBean's data field; on any other
     * code it receives the msg field.
     */
    public void getSMSCode(String url, String param, Contracts.DataListener<String> infoHintListener) {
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
                        // Every error reaches the listener as the same fixed message; the specific
                        // cause goes only to the log.
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BasisBean bean = new Gson().fromJson(value, BasisBean.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData().toString());
                        } else {
                            infoHintListener.failInfo(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends no headers beyond the JSON body, unlike the token-carrying calls in the other models;
     * a code other than 200 reports the status field.
     */
    public void getUserInfo(String url, String param, Contracts.DataListener<BeanUserInfo.DataBean> infoHintListener) {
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
                        // A new Gson instance parses each reply, and the DataBean inside
                        // BeanUserInfo is passed on as it is when the code is 200.
                        BeanUserInfo bean = new Gson().fromJson(value, BeanUserInfo.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }
}
