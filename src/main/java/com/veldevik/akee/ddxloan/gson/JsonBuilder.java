/*
 * Chained addParam calls fill one JSONObject owned by the builder. build() turns it into text,
 * while toObject() returns that same object, so later addParam calls still change it.
 */
package com.veldevik.akee.ddxloan.gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects request parameters into one JSON object; build() gives its text, "{}" when empty.
 */
public class JsonBuilder {

    private JSONObject mJson = new JSONObject();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    public JsonBuilder addParam(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            // JSONException from put, for example for a null key or a NaN value, is rethrown
            // unchecked so chained calls need no try block.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public String build() {
        return mJson.toString();
    }

    public JSONObject toObject() {
        return mJson;
    }
}
