/*
 * Converts between objects and JSON text with Gson, including turning a JSON array into a typed
 * list.
 */
package com.telteza.lock.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static Gson gson = new Gson();

    public static String toJson(Object object) {
        String result = null;
        if (gson != null) {
            result = gson.toJson(object);
        }
        return result;
    }

    /**
     * Each element is converted separately with the given class, because a List<T> type cannot be
     * passed as a Class at runtime. The input must be a JSON array, otherwise Gson's
     * getAsJsonArray throws IllegalStateException.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> beanLists = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            beanLists.add(gson.fromJson(elem, clazz));
        }
        return beanLists;
    }

}
