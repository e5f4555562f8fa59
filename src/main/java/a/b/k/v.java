package a.b.k;

import android.content.SharedPreferences;

public class v {
    public static SharedPreferences u;

    public static String a(String key, String defaultValue) {
        return u.getString(key, defaultValue);
    }
}
