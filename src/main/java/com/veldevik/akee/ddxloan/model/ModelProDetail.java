/*
 * Provides getRate, getTruePay and aplyPro. The two lookups post the caller's JSON without
 * headers, parse the reply into BeanProValue and hand its DataBean to the listener. aplyPro adds
 * Accept and bearer Authorization headers and parses the smaller BasisBean. All three reject a
 * null listener before sending and pass the request through RxSchedulers.compose() before
 * subscribing.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanProValue;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelProDetail extends BaseModel {

    /**
     * getRate and getTruePay share one response type, so the same DataBean fields carry whatever
     * the URL returns; a code other than 200 reports the status field.
     */
    public void getRate(String url, String param, Contracts.DataListener<BeanProValue.DataBean> infoHintListener) {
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
                        // The code field inside the parsed JSON decides the branch, so a reply
                        // with code 400 goes to failInfo with its status text.
                        BeanProValue bean = new Gson().fromJson(value, BeanProValue.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * Matches getRate except for the endpoint, which the caller supplies through url.
     */
    public void getTruePay(String url, String param, Contracts.DataListener<BeanProValue.DataBean> infoHintListener) {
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
                        // The listener sees one fixed message for every failure, while the log
                        // keeps the cause.
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BeanProValue bean = new Gson().fromJson(value, BeanProValue.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * Expects the token as the second argument; it is sent in the Authorization header as "Bearer"
     * followed by the token.
     */
    public void aplyPro(String url, String token, String param, Contracts.DataListener<String> infoHintListener) {
        if (infoHintListener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        Map<String, String> head = new HashMap<>();
        head.put("Accept", "application/json");
        head.put("Authorization", "Bearer " + token);
        sRxRestService
                .postRaw(url, head, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param))
                .compose(RxSchedulers.compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getCause(), e.getMessage());
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // On code 200 only the fixed success text is passed on; on any other code
                        // the msg field is.
                        BasisBean bean = new Gson().fromJson(value, BasisBean.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo("成功");
                        } else {
                            infoHintListener.failInfo(bean.getMsg());
                        }
                    }
                });
    }
}
