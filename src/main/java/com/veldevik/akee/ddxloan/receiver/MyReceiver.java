/*
 * Receiver for push-service broadcasts. onReceive logs every intent with all its extras and then
 * dispatches on the action: it logs registration, notification, rich-push and connection events,
 * and hands custom messages to processCustomMessage. When a notification is opened, its extra JSON
 * is parsed into a JPMsgOBJ, and the message type picks the screen to launch: a web page, the
 * login screen, a product's apply screen, or home. Exceptions inside the handling are caught and
 * logged rather than leaving onReceive.
 */
package com.veldevik.akee.ddxloan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldevik.akee.ddxloan.bean.BeanLoanLoan;
import com.veldevik.akee.ddxloan.objects.JPMsgOBJ;
import com.veldevik.akee.ddxloan.ui.ActivityLocalWeb;
import com.veldevik.akee.ddxloan.ui.Activity_Home;
import com.veldevik.akee.ddxloan.ui.LoginActivity;
import com.veldevik.akee.ddxloan.ui.loan.LoanApplyActivity;
import com.veldevik.akee.ddxloan.utils.GsonHelper;
import com.veldevik.akee.ddxloan.utils.LogUtils;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // printBundle runs inside this try, so a missing extras bundle fails here and lands in the
        // outer catch.
        try {
            Bundle bundle = intent.getExtras();
            Logger.t(TAG).d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.t(TAG).d("[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.t(TAG).d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.t(TAG).d("[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.t(TAG).d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.t(TAG).d("[MyReceiver] 用户点击打开了通知");
                String strEx = bundle.getString("cn.jpush.android.EXTRA");
                // The same EXTRA string is parsed twice: here only for the message type, and again
                // in the product branch with a full generic type.
                JPMsgOBJ mJP = GsonHelper.toType(strEx, JPMsgOBJ.class);

                //跳转web
                if (mJP.getMessage_type() == 0) {
                    Intent iWeb = new Intent(context, ActivityLocalWeb.class);
                    
                    // A null message value falls back to a fixed address; otherwise its toString()
                    // becomes the page to load, and the notification's alert text becomes the
                    // title.
                    iWeb.putExtra("LOCAL_WEBINTENT", mJP.getMessage_value() == null ? "https://www.baidu.com/" : mJP.getMessage_value().toString());
                    iWeb.putExtra("LOCAL_WEBTITLE", bundle.getString("cn.jpush.android.ALERT"));
                    // A receiver's context has no task of its own, so each screen starts in a new one.
                    iWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(iWeb);
                }

                //注册
                else if (mJP.getMessage_type() == 1) {
                    Intent iRegist = new Intent(context, LoginActivity.class);
                    // This extra is stored as an int, not a string.
                    iRegist.putExtra("JP_LOGINNAME", 1);
                    iRegist.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(iRegist);
                }

                //进入产品
                else if (mJP.getMessage_type() == 2) {
                    // The TypeToken keeps the generic argument, so Gson builds message_value as a
                    // product DataBean instead of a plain map, and it can be re-serialized below
                    // as a product detail.
                    Type type = new TypeToken<JPMsgOBJ<BeanLoanLoan.DataBeanX.DataBean>>() {
                    }.getType();

                    JPMsgOBJ<BeanLoanLoan.DataBeanX.DataBean> mProJP = null;
                    try {

                        Gson gson = new Gson();
                        // On a parse failure mProJP stays null; the next statement then throws and
                        // control passes to the outer catch, so no screen opens.
                        mProJP = gson.fromJson(strEx, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Intent iPro = new Intent(context, LoanApplyActivity.class);
                    // The product is handed over as a JSON string under PRODETAIL.
                    iPro.putExtra("PRODETAIL", GsonHelper.toJson(mProJP.getMessage_value()));
                    iPro.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(iPro);


                }
                //进入首页
                else if (mJP.getMessage_type() == 3) {
                    Intent iHome = new Intent(context, Activity_Home.class);
                    iHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(iHome);
                }
                LogUtils.e("strEx----", strEx);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.t(TAG).d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.t(TAG).w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.t(TAG).d("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            LogUtils.e("JPcache", e.getMessage());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification ID and the connection flag are read with their typed getters; every
            // other key except EXTRA falls to the generic get below.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds no line to the output, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.t(TAG).i("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Each top-level JSON key gets its own line, so an EXTRA of {"a":1,"b":"x"}
                    // adds lines such as "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b
                    // - x]".
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // An extra that is not valid JSON is skipped after this log, and the remaining
                    // keys still print.
                    Logger.t(TAG).e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }

}
