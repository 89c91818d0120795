/*
 * A lazily created singleton whose handleAction sends only the bean's alias, together with the
 * caller's sequence number, to JPushInterface.setAlias.
 */
package com.veldevik.akee.ddxloan.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands alias requests to the push SDK; each request carries its own sequence number.
 */
public class TagAliasOperatorHelper {

    /**
     * Public and mutable; this class never changes it, and handleAction uses its own sequence
     * parameter, which shadows this field.
     */
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        JPushInterface.setAlias(context, sequence, bean.alias);
    }
}
