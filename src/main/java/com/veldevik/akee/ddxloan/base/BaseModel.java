/*
 * Model base whose subclasses share one RxRestService, taken from HttpHolder when the class
 * initializes.
 */
package com.veldevik.akee.ddxloan.base;

import com.example.bin.rx.RxRestService;
import com.veldevik.akee.ddxloan.http.HttpHolder;
import com.veldevik.akee.ddxloan.imvp.IModel;

/**
 * mvp模式的model
 */
public class BaseModel implements IModel {

    protected static RxRestService sRxRestService = HttpHolder.getRxRestService();

}
