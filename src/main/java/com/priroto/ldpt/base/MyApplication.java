package com.priroto.ldpt.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用入口(清单中的 android:name)，保存全局 Context，供 SpUtil 等静态工具使用
 */
public class MyApplication extends Application {

    public static final String PREFERENCE_NAME = "ldpt_preference";

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void savePerference(String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    public static String getPerference(String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
