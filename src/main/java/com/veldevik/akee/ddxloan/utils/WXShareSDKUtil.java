/*
 * Wraps the url in a WXWebpageObject inside a WXMediaMessage with the title and description, and
 * returns the request. The caller must still send it through a WeChat API instance.
 */
package com.veldevik.akee.ddxloan.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Builds WeChat web-page share requests.
 */
public class WXShareSDKUtil {

    /**
     * @param toFriends true shares to Moments (timeline), false to a chat (session)
     */
    public static BaseReq senUrlReq(boolean toFriends, Context context, String title, String description, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string identifies the request; the current millis make requests built at
        // different milliseconds distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = toFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
