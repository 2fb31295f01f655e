/*
 * Converts between objects and JSON strings with Gson and reads JSON from OkHttp responses.
 * Conversion and parse errors are caught and logged: serialising then returns an empty string and
 * parsing returns null. parseJsonArray splits an array with org.json and parses each element
 * through parseJsonObject. The Response overloads read the body as text and pass it to the
 * matching parseJsonObject overload, whose boolean decides whether the raw JSON is printed.
 */
package com.huawei.cloud.tvsdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import okhttp3.Response;

public class JsonUtil {
    /**
     * message 实例转 json string
     */
    public static String object2JsonString(Object object) {
        String jsonString = "";
        try {
            // A null object gives an empty string, the same as a failed conversion, so callers
            // cannot tell the two apart.
            if (object != null) {
                Gson gson = new Gson();
                jsonString = gson.toJson(object);
            }
        } catch (Exception e) {
            Logger.e("==Json解析异常==", "Object switch JsonString error");
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * json string 转 message 实例
     */
    public static <T> List<T> parseJsonArray(String jsonString, Class<T> clazz) {
        JSONArray jsonArray = null;
        try {
            // Text that is not a JSON array throws here, leaving jsonArray null, so the method
            // returns null rather than an empty list.
            jsonArray = new JSONArray(jsonString);
            Logger.i("==JsonArray解析==", "jsonString = " + jsonString);
        } catch (JSONException e) {
            Logger.e("==Json解析异常==","JsonString switch Object error");
            e.printStackTrace();
        }
        if (jsonArray != null) {
            List<T> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns each element back into text for Gson. Elements that are empty or
                // fail to parse yield null and are skipped, so the list can be shorter than the
                // array.
                T t = parseJsonObject(jsonArray.optString(i), clazz);
                if (t != null) {
                    list.add(t);
                }
            }
            return list;
        }

        return null;
    }

    /**
     * json string 转 message 实例
     */
    public static <T> T parseJsonObject(String jsonString, Class<T> clazz) {
        T t = null;
        try {
            // Null or empty text skips parsing and returns null without logging an error.
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                t = gson.fromJson(jsonString, clazz);
                Logger.printJson("==Json解析==", "jsonString = \n\n" + jsonString);
            }

        } catch (Exception e) {
            Logger.e("==Json解析异常==","JsonString switch Object error");
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T parseObject(Response okResponse, Class<T> clazz) {
        if (okResponse != null && okResponse.body() != null) {
            try {
                // string() consumes the body, so a response can be parsed only once. An
                // IOException while reading yields null.
                String jsonString = okResponse.body().string();
                return parseJsonObject(jsonString, clazz);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> T parseObject(Response okResponse, Class<T> clazz, boolean isOutput) {
        if (okResponse != null && okResponse.body() != null) {
            try {
                String jsonString = okResponse.body().string();
                return parseJsonObject(jsonString, clazz, isOutput);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * json string 转 message 实例
     */
    public static <T> T parseJsonObject(String jsonString, Class<T> clazz, boolean isOutput) {
        T t = null;
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                t = gson.fromJson(jsonString, clazz);
                // isOutput only controls whether the raw JSON is printed; parsing matches the
                // two-argument overload.
                if (isOutput) {
                    Logger.printJson("==Json解析==", "jsonString = \n\n" + jsonString);
                }
            }

        } catch (Exception e) {
            Logger.e("==Json解析异常==","JsonString switch Object error");
            e.printStackTrace();
        }
        return t;
    }
}
