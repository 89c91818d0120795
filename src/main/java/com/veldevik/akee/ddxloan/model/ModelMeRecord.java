/*
 * Fetches two kinds of application records, products and cards, and submits an application, all as
 * POSTs that carry a token. Each method builds its own Accept and Authorization header map, then
 * sends the caller's JSON through sRxRestService with RxSchedulers.compose(). The reply is parsed
 * with Gson and reported through the Contracts.DataListener. The code field in the parsed body
 * decides success; on failure the two list calls report the status field, while aplyPro reports
 * msg.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordCard;
import com.veldevik.akee.ddxloan.bean.BeanApplyRecordProduct;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelMeRecord extends BaseModel {

    /**
     * Here param comes before token, the reverse of aplyPro's order, so callers passing strings by
     * position must match each signature.
     */
    public void getProductList(String url, String param, String token, Contracts.DataListener<BeanApplyRecordProduct.DataBeanX> infoHintListener) {
        if (infoHintListener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // Each call builds a new header map, so concurrent requests share no header state; the
        // Authorization value is "Bearer" followed by the token.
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
                        // Every error path reports the same fixed text, so the listener message
                        // alone cannot show which failure occurred.
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // On code 200 the DataBeanX wrapper, not a bare list, is handed over; for
                        // code 403, for example, the listener gets the status field instead.
                        BeanApplyRecordProduct bean = new Gson().fromJson(value, BeanApplyRecordProduct.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * Mirrors getProductList with the same headers and parameter order, but parses
     * BeanApplyRecordCard.
     */
    public void getCardList(String url, String param, String token, Contracts.DataListener<BeanApplyRecordCard.DataBeanX> infoHintListener) {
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
                        // Code 200 forwards the card DataBeanX; any other code forwards status.
                        BeanApplyRecordCard bean = new Gson().fromJson(value, BeanApplyRecordCard.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * Takes token before param, unlike the two list methods above, and reports only the fixed
     * success text or the msg field.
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
                        // BasisBean is enough here because only code and msg are read.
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
