/*
 * Loads one news item's detail as a JSON POST through the inherited sRxRestService. It parses the
 * response into a BeanInfoDetail, sends its data to successInfo when the code is 200 and its
 * status to failInfo otherwise. Transport errors log the cause and send a fixed message.
 */
package com.veldevik.akee.ddxloan.model;

import com.example.bin.exception.ApiException;
import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.veldevik.akee.ddxloan.App;
import com.veldevik.akee.ddxloan.base.BaseModel;
import com.veldevik.akee.ddxloan.bean.BeanInfoDetail;
import com.veldevik.akee.ddxloan.contract.Contracts;
import com.veldevik.akee.ddxloan.http.rx.CommonObserver;
import com.veldevik.akee.ddxloan.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModelInfoDetail extends BaseModel {

    public void getInfoDetail(String url,String parmsJson,final Contracts.DataListener<BeanInfoDetail.DataBean> listener) {
        // A null listener is rejected before the body is built.
        if (listener == null) {
            throw new RuntimeException("InfoHint不能为空");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                parmsJson
        );
        // No headers are added, so the detail is fetched without a token.
        sRxRestService.postRaw(url,body)
                .compose(RxSchedulers.<String>compose())
                .subscribe(new CommonObserver<String>(App.mContext) {
                    @Override
                    protected void onError(ApiException e) {
                        // Only logged; the listener gets the fixed text.
                        LogUtils.e(e.getCause(), e.getMessage());
                        listener.failInfo("访问错误");
                    }

                    @Override
                    public void onNext(String value) {
                        // A new Gson is created for each response.
                        BeanInfoDetail beanInfoDetail= new Gson().fromJson(value, BeanInfoDetail.class);
                        if(beanInfoDetail.getCode()==200) {
                            // The listener gets the single DataBean, not the whole response.
                            listener.successInfo(beanInfoDetail.getData());
                        }
                        else {
                            listener.failInfo(beanInfoDetail.getStatus());
                        }

                    }
                });
    }
}
