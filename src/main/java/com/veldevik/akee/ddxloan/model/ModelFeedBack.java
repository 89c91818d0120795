/*
 * Sends feedback to the server as a JSON POST and reports the outcome through a
 * Contracts.DataListener. applyFeed posts with no extra headers, while applyFeedLogined adds
 * Accept and bearer-token Authorization headers. Both parse the body as a BasisBean and pass its
 * msg to successInfo when the code is 200, and to failInfo otherwise. Transport errors are logged
 * and the listener gets a fixed message.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelFeedBack extends BaseModel {
    public void applyFeed(String url,String parmsJson,final Contracts.DataListener<String> listener) {
        // The check runs before any request is built, so a null listener fails at the call site
        // and not later inside a callback.
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // parmsJson is sent unchanged as a UTF-8 JSON body and is not checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        // sRxRestService comes from BaseModel, and the shared RxSchedulers transform is applied
        // before subscribing.
        sRxRestService.postRaw(url,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        // Network and server failures end here. The detail is only logged, and the
                        // listener receives a fixed text instead.
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BasisBean basisBean= new Gson().fromJson(value, BasisBean.class);
                        // Success is decided by the "code" field in the body, not by the HTTP
                        // status. For example, a body with code 401 still goes to failInfo with
                        // the server's msg.
                        if(basisBean.getCode()==200) {
                            listener.successInfo(basisBean.getMsg());
                        }
                        else {
                            listener.failInfo(basisBean.getMsg());
                        }

                    }
                });
    }
    /**
     * Same flow as applyFeed, but for a signed-in user whose token is sent as a header.
     */
    public void applyFeedLogined(String url,String token,String parmsJson,final Contracts.DataListener<String> listener) {
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        Map<String, String> head=new HashMap<>();
        head.put("Accept","application/json");
        // For token "abc" the header is "Bearer abc"; a null token gives "Bearer null" through
        // string concatenation.
        head.put("Authorization","Bearer "+token);
        // This postRaw overload also takes the header map.
        sRxRestService.postRaw(url,head,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BasisBean basisBean= new Gson().fromJson(value, BasisBean.class);
                        // Same rule as applyFeed: only code 200 counts as success.
                        if(basisBean.getCode()==200) {
                            listener.successInfo(basisBean.getMsg());
                        }
                        else {
                            listener.failInfo(basisBean.getMsg());
                        }

                    }
                });
    }
}
