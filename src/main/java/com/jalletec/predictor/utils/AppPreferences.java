/*
 * Reads strings from a static SharedPreferences that must be assigned before any call.
 */
package com.jalletec.predictor.utils;

import android.content.SharedPreferences;

public class AppPreferences {
    public static SharedPreferences preferences;

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
