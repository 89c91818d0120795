/*
 * Wraps several POST endpoints for loan lists, filters and applying for a product. Each method
 * sends a JSON string the caller has already built to the given URL through the sRxRestService
 * inherited from BaseModel. Every call follows the same path: reject a null listener, post the
 * body, pass the stream through RxSchedulers.compose(), then parse the raw reply text with Gson.
 * The result is never returned; the caller learns the outcome only through the listener's
 * successInfo or failInfo.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BasisBean;
import com.veldevik.akee.ddxloan.bean.BeanLoanFilter;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.bean.BeanSignPro;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelLoanLoan extends BaseModel {

    /**
     * Posts param as a JSON body with no extra headers and hands the DataBeanX payload of
     * BeanLoanLoan to the listener when the body's code is 200.
     */
    public void getLoanList(String url, String param, Contracts.DataListener<BeanLoanLoan.DataBeanX> infoHintListener) {
        // The listener is checked before any request is built, so a null listener throws at once
        // and nothing is sent.
        if (infoHintListener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // The body is sent as given with a UTF-8 JSON media type; param must already be serialized
        // JSON, because nothing here encodes it.
        sRxRestService
                .postRaw(url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param))
                .compose(RxSchedulers.compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        // Failures reach this callback as an ApiException; the cause is written to
                        // the log and the listener gets one fixed message, so the caller cannot
                        // tell failures apart by their text.
                        LogUtils.e(e.getCause(), e.getMessage());
                        infoHintListener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // Success depends on the code field inside the JSON body: a reply with
                        // code 200 goes to successInfo, while code 500 or any other value goes to
                        // failInfo with the body's status text.
                        BeanLoanLoan bean = new Gson().fromJson(value, BeanLoanLoan.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * Follows the same flow as getLoanList, but the payload is the list held in BeanSignPro's data
     * field.
     */
    public void getSignLoanList(String url, String param, Contracts.DataListener<List<BeanSignPro.DataBean>> infoHintListener) {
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
                        BeanSignPro bean = new Gson().fromJson(value, BeanSignPro.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }


    /**
     * Follows the same flow for filter options, delivering BeanLoanFilter's data list on code 200.
     */
    public void getFilterList(String url, String param, Contracts.DataListener<List<BeanLoanFilter.DataBean>> infoHintListener) {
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
                        BeanLoanFilter bean = new Gson().fromJson(value, BeanLoanFilter.class);
                        if (bean.getCode() == 200) {
                            infoHintListener.successInfo(bean.getData());
                        } else {
                            infoHintListener.failInfo(bean.getStatus());
                        }
                    }
                });
    }

    /**
     * Unlike the list calls, this request carries an Authorization header. On success the listener
     * receives the fixed text 成功 rather than any field of the reply. The argument order is url,
     * token, param.
     */
    public void aplyPro(String url, String token, String param, Contracts.DataListener<String> infoHintListener) {
        if (infoHintListener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // A new header map is built for each call and passed to postRaw's header overload; a token
        // abc, for example, yields the header value Bearer abc.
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
                        // The reply is parsed as the generic BasisBean, and its msg field, not
                        // status, supplies the failure text when the code is not 200.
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
