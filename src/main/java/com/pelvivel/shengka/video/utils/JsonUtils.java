package com.pelvivel.shengka.video.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson based JSON helpers.
 */
public class JsonUtils {
    private static final String TAG = JsonUtils.class.getSimpleName();
    private static final Gson GSON = new Gson();

    public static String encode(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return null when json is null or not a valid T
     */
    public static <T> T decode(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.e(TAG, "decode " + clazz.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads a JSON array into a list of T.
     *
     * @return null when json is not an array of T
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            ArrayList<T> list = new ArrayList<>(array.size());
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, clazz));
            }
            return list;
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.e(TAG, "jsonToArrayList " + clazz.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }
}
