/*
 * Loads the loan list as a JSON POST through the inherited sRxRestService. It parses the response
 * into a BeanLoanLoan, sends its data to successInfo when the code is 200 and its status to
 * failInfo otherwise. Transport errors log the cause and send a fixed message.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelLoanApply extends BaseModel {
    public void getLoanList(String url,String parmsJson,final Contracts.DataListener<BeanLoanLoan.DataBeanX> listener) {
        // Rejected before any network work starts.
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        // parmsJson is the whole request body and is sent unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        sRxRestService.postRaw(url,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        // The cause is only logged; the listener sees the fixed message.
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        BeanLoanLoan beanLoanLoan= new Gson().fromJson(value, BeanLoanLoan.class);
                        // The code in the body decides success, not the HTTP status.
                        if(beanLoanLoan.getCode()==200) {
                            listener.successInfo(beanLoanLoan.getData());
                        }
                        else {
                            // The status text is forwarded on any non-200 code.
                            listener.failInfo(beanLoanLoan.getStatus());
                        }

                    }
                });
    }
}
