/*
 * Loads the card list and submits card applications as JSON POSTs through the inherited
 * sRxRestService. getCardList parses a BeanLoanCard and passes its data on code 200, or its status
 * otherwise. applyCard adds Accept and bearer-token Authorization headers, parses a BasisBean and
 * reports a fixed success text or the server's msg. Transport errors in both log the cause and
 * send a fixed message.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanLoanCard;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelLoanCard extends BaseModel {

    /**
     * The listener receives one BeanLoanCard.DataBeanXX object.
     */
    public void getCardList(String url,String parmsJson,final Contracts.DataListener<BeanLoanCard.DataBeanXX> listener) {
        // Checked first, so a null listener fails immediately.
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        // Sent without headers.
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
                        // A new Gson is created for each response; unmatched fields are left at
                        // their defaults.
                        BeanLoanCard beanLoanCard= new Gson().fromJson(value, BeanLoanCard.class);
                        if(beanLoanCard.getCode()==200) {
                            listener.successInfo(beanLoanCard.getData());
                        }
                        else {
                            // Any non-200 code forwards the status field.
                            listener.failInfo(beanLoanCard.getStatus());
                        }

                    }
                });
    }
    /**
     * Submits a card application for a signed-in user; only success or the failure reason comes
     * back.
     */
    public void applyCard(String url,String token,String parmsJson,final Contracts.DataListener<String> listener) {
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        Map<String, String> head=new HashMap<>();
        head.put("Accept","application/json");
        // For token "abc" the header is "Bearer abc"; a null token gives "Bearer null".
        head.put("Authorization","Bearer "+token);
        // This postRaw overload sends the headers with the body.
        sRxRestService.postRaw(url,head,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getCause(), e.getMessage());
                        // The detail is only logged; the listener gets the fixed message.
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BasisBean basisBean= new Gson().fromJson(value, BasisBean.class);
                        if(basisBean.getCode()==200) {
                            // On success a fixed text is reported instead of the server's msg.
                            listener.successInfo("成功");
                        }
                        else {
                            // On failure the server's msg is forwarded to the listener.
                            listener.failInfo(basisBean.getMsg());
                        }

                    }
                });
    }
}
