/*
 * Reads and writes strings and booleans in a single private SharedPreferences file. Each call
 * looks the file up again through MyApplication's context and preference name.
 */
package com.priroto.ldpt.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.priroto.ldpt.base.MyApplication;

/**
 * SharedPreferences 工具类，使用 MyApplication 的全局 Context，调用时不需要传 Context
 * 用到的键见 base.Contants(login_user、login_token、code 等)
 */
public class SpUtil {

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(MyApplication.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }
}
