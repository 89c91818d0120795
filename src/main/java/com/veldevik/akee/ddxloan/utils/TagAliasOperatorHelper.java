package com.veldevik.akee.ddxloan.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands alias requests to the push SDK; each request carries its own sequence number.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    private static final int ACTION_SET = 2;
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
        if (bean.isAliasAction && bean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        } else {
            LogUtils.e(TAG, "unsupported action " + bean.action + " (alias=" + bean.isAliasAction + ")");
        }
    }
}
