/*
 * Builds the JSON request strings sent to the server. Each method fills a "BaseData" object with a
 * signature, the token saved under "SP_USERTOKEN", an OS code of 1 and the device's local IP, and
 * returns it as the string form of an outer JSON object. The two three-argument overloads also
 * nest the caller's query under "Query" and differ only in taking an Activity or any Context. The
 * one-argument overload sends no query and leaves Sign empty.
 */
package com.veldevik.akee.ddxloan.gson;

import android.app.Activity;
import android.content.Context;

import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.MD5Util;
import com.veldevik.akee.ddxloan.utils.SharedPreferencesUtil;

import org.json.JSONObject;

public class GsonUtils {
    /**
     * Used for requests with no query payload, so the result carries only the "BaseData" key.
     */
    public static String getParameterGson(Activity context) {
        JsonBuilder globalJsonBuilder = JsonBuilder.create();
        
        globalJsonBuilder.addParam("Sign", "" );
        // Falls back to an empty string when no token is stored, so requests made before login
        // still carry the key.
        globalJsonBuilder.addParam("Token", SharedPreferencesUtil.getData("SP_USERTOKEN", ""));
        globalJsonBuilder.addParam("OS", 1);
        globalJsonBuilder.addParam("IP", CommonUtils.getLocalIpAddress(context));
        
        JSONObject global = globalJsonBuilder.toObject();
        
        return JsonBuilder.create()
                .addParam("BaseData", global)
                .build();
    }
    
    public static String getParameterGson(Activity context, JsonBuilder queryJsonBuilder, String signStr) {
    
        // The caller's builder is turned into a JSONObject first, so the query is nested as an
        // object rather than as an escaped string.
        JSONObject query = queryJsonBuilder.toObject();
        
        JsonBuilder globalJsonBuilder = JsonBuilder.create();
        
        // The signature is the upper-case MD5 of signStr followed by a fixed suffix, hashed as
        // UTF-8, so signStr must be built from the same values the server checks.
        globalJsonBuilder.addParam("Sign", MD5Util.Md5UpperCase( signStr+ "YOUR_SIGN_SALT","UTF-8") );
        globalJsonBuilder.addParam("Token", SharedPreferencesUtil.getData("SP_USERTOKEN", ""));
        globalJsonBuilder.addParam("OS", 1);
        globalJsonBuilder.addParam("IP", CommonUtils.getLocalIpAddress(context));
        
        JSONObject global = globalJsonBuilder.toObject();
        
        return JsonBuilder.create()
                .addParam("Query", query)
                .addParam("BaseData", global)
                .build();
    }
    
    /**
     * Same steps as the Activity overload, for callers that only hold a Context.
     */
    public static String getParameterGson(Context context, JsonBuilder queryJsonBuilder, String signStr) {
    
        JSONObject query = queryJsonBuilder.toObject();
        
        JsonBuilder globalJsonBuilder = JsonBuilder.create();
        
        globalJsonBuilder.addParam("Sign", MD5Util.Md5UpperCase( signStr+ "YOUR_SIGN_SALT","UTF-8") );
        globalJsonBuilder.addParam("Token", SharedPreferencesUtil.getData("SP_USERTOKEN", ""));
        globalJsonBuilder.addParam("OS", 1);
        globalJsonBuilder.addParam("IP", CommonUtils.getLocalIpAddress(context));
        
        JSONObject global = globalJsonBuilder.toObject();
        
        return JsonBuilder.create()
                .addParam("Query", query)
                .addParam("BaseData", global)
                .build();
    }
}
