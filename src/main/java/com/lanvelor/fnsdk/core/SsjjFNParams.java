package com.lanvelor.fnsdk.core;

import java.util.HashMap;

/**
 * Named values passed between the game and the SDK, e.g. put("width", "320").
 */
public class SsjjFNParams extends HashMap<String, String> {

    public int get(String key, int defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }
}
