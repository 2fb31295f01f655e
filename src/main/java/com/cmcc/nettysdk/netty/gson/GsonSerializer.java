/*
 * Converts objects to UTF-8 JSON bytes and back with Gson. A null object gives an empty array, and
 * null or empty bytes give null. Any Gson failure is rethrown as an unchecked RuntimeException
 * that keeps the cause.
 */
package com.cmcc.nettysdk.netty.gson;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class GsonSerializer {


    public Object deserialize(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            // Parsing into Object.class yields Gson's generic forms: maps, lists, strings,
            // booleans, and doubles for numbers.
            return new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), Object.class);
        } catch (Exception e) {
            throw new RuntimeException("Could not deserialize: " + e.getMessage(), e);
        }
    }

    public byte[] serialize(Object object) {
        if (object == null) {
            return new byte[0];
        }
        try {
            return new Gson().toJson(object).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException("Could not serialize: " + e.getMessage(), e);
        }
    }
}
