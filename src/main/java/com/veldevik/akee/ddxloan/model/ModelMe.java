/*
 * Fetches a list of BeanIndexGuest entries with a plain POST and submits an application with a
 * POST that adds a bearer token. Both methods check the listener first, then post the caller's
 * JSON string through the inherited sRxRestService and apply RxSchedulers.compose(). The reply is
 * parsed with Gson, and the code field in the body decides success; the listener is told the
 * result either way.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelMe extends BaseModel {

    /**
     * Delivers the list in BeanIndexGuest's data field on code 200, and the status field
     * otherwise.
     */
    public void getGuestList(String url, String param, Contracts.DataListener<List<BeanIndexGuest.DataBean>> infoHintListener) {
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
                        // Errors that occur before any body is parsed all become one fixed message
                        // for the listener.
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BeanIndexGuest bean = new Gson().fromJson(value, BeanIndexGuest.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * The argument order is url, token, param, so the token is the second string. Swapping the two
     * would send the JSON as the bearer value and the token as the body.
     */
    public void aplyPro(String url, String token, String param, Contracts.DataListener<String> infoHintListener) {
        if (infoHintListener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        Map<String, String> head = new HashMap<>();
        head.put("Accept", "application/json");
        // The token is appended after "Bearer" and a space; a null token becomes the literal text
        // null in the header, because Java string concatenation accepts null.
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
                        BasisBean bean = new Gson().fromJson(value, BasisBean.class);
                        if (bean.getCode() == 200) {
                            // Success carries only the fixed text 成功; apart from the code check,
                            // nothing in the reply reaches the caller.
                            infoHintListener.successInfo("成功");
                        } else {
                            infoHintListener.failInfo(bean.getMsg());
                        }
                    }
                });
    }
}
