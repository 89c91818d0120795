/*
 * Loads the home-screen sections (boutique, hot, guest, message and banner lists) and submits
 * product applications, each as a JSON POST through the inherited sRxRestService. Every method
 * rejects a null listener, wraps parmsJson in a UTF-8 JSON body and subscribes with a
 * CommonObserver. The five list methods parse the response into their own bean and send its data
 * list to successInfo when the code is 200, or its status to failInfo otherwise. aplyPro alone
 * adds headers and parses a BasisBean. Transport errors log the cause and send a fixed message.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanIndexBanner;
import com.veldevik.akee.ddxloan.bean.BeanIndexBoutique;
import com.veldevik.akee.ddxloan.bean.BeanIndexGuest;
import com.veldevik.akee.ddxloan.bean.BeanIndexHot;
import com.veldevik.akee.ddxloan.bean.BeanIndexMessages;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelIndex extends BaseModel {
    /**
     * Fetches the boutique list; on success the listener receives the list of
     * BeanIndexBoutique.DataBean.
     */
    public void getBoutique(String url,String parmsJson,final Contracts.DataListener<List<BeanIndexBoutique.DataBean>> listener) {
        // Thrown synchronously, before any network work starts.
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // The body is the caller's JSON text as given, with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        // No headers are added, so this endpoint is called without a token.
        sRxRestService.postRaw(url,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        // The cause is logged for debugging, but the listener sees only the fixed
                        // message.
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // A new Gson is created for each response. JSON fields that do not match
                        // BeanIndexBoutique are left at their default values.
                        BeanIndexBoutique beanIndexBoutique= new Gson().fromJson(value, BeanIndexBoutique.class);
                        // A body with code 200 passes the data list on as it is, so it may be
                        // empty if the server sent no items.
                        if(beanIndexBoutique.getCode()==200) {
                            listener.successInfo(beanIndexBoutique.getData());
                        }
                        else {
                            // List endpoints forward the status field on failure, whereas the
                            // BasisBean methods forward msg.
                            listener.failInfo(beanIndexBoutique.getStatus());
                        }

                    }
                });
    }
    /**
     * Fetches the hot list, with the same request and parsing steps as getBoutique.
     */
    public void getHot(String url,String parmsJson,final Contracts.DataListener<List<BeanIndexHot.DataBean>> listener) {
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
                        // Same fixed failure text as the other methods.
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // Parsed into BeanIndexHot, whose getCode decides success.
                        BeanIndexHot beanIndexHot= new Gson().fromJson(value, BeanIndexHot.class);
                        if(beanIndexHot.getCode()==200) {
                            listener.successInfo(beanIndexHot.getData());
                        }
                        else {
                            // A non-200 code such as 500 sends the status text here, even though
                            // the HTTP call itself succeeded.
                            listener.failInfo(beanIndexHot.getStatus());
                        }

                    }
                });
    }
    /**
     * Fetches the guest list in the same way; the listener type is the list of
     * BeanIndexGuest.DataBean.
     */
    public void getGuest(String url,String parmsJson,final Contracts.DataListener<List<BeanIndexGuest.DataBean>> listener) {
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
                        // The response must match BeanIndexGuest for getData to return the list.
                        BeanIndexGuest beanIndexGuest= new Gson().fromJson(value, BeanIndexGuest.class);
                        if(beanIndexGuest.getCode()==200) {
                            listener.successInfo(beanIndexGuest.getData());
                        }
                        else {
                            // The status text from the body is passed on unchanged.
                            listener.failInfo(beanIndexGuest.getStatus());
                        }

                    }
                });
    }
    /**
     * Fetches the message list in the same way as the other sections.
     */
    public void getMessage(String url,String parmsJson,final Contracts.DataListener<List<BeanIndexMessages.DataBean>> listener) {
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
                        // Parsed into BeanIndexMessages; its data list is what the listener
                        // receives.
                        BeanIndexMessages beanIndexMessages= new Gson().fromJson(value, BeanIndexMessages.class);
                        if(beanIndexMessages.getCode()==200) {
                            listener.successInfo(beanIndexMessages.getData());
                        }
                        else {
                            listener.failInfo(beanIndexMessages.getStatus());
                        }

                    }
                });
    }
    /**
     * Fetches the banner list; only the bean type differs from the other section methods.
     */
    public void getBanner(String url,String parmsJson,final Contracts.DataListener<List<BeanIndexBanner.DataBean>> listener) {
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
                        // Parsed into BeanIndexBanner before the code check.
                        BeanIndexBanner beanIndexBanner= new Gson().fromJson(value, BeanIndexBanner.class);
                        if(beanIndexBanner.getCode()==200) {
                            listener.successInfo(beanIndexBanner.getData());
                        }
                        else {
                            listener.failInfo(beanIndexBanner.getStatus());
                        }

                    }
                });
    }
    /**
     * Submits an application for a signed-in user. The token goes into an Authorization header,
     * and the listener learns only whether the call succeeded.
     */
    public void aplyPro(String url,String token,String parmsJson,final Contracts.DataListener<String> listener) {
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        Map<String, String> head=new HashMap<>();
        head.put("Accept","application/json");
        // For token "abc" the header is "Bearer abc".
        head.put("Authorization","Bearer "+token);
        // This postRaw overload sends the header map along with the body.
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
                        // Only code and msg are read, so a plain BasisBean is enough here.
                        BasisBean basisBean= new Gson().fromJson(value, BasisBean.class);
                        if(basisBean.getCode()==200) {
                            // On success a fixed text is reported instead of the server's msg.
                            listener.successInfo("成功");
                        }
                        else {
                            // On failure the server's msg is forwarded so the user sees its
                            // reason.
                            listener.failInfo(basisBean.getMsg());
                        }

                    }
                });
    }
}
