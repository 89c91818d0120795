package com.veldevik.akee.ddxloan.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for JSON to object and back.
 */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static <T> T toType(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
