/*
 * Keeps a process-wide stack of live activities behind a lazily created, synchronized singleton.
 */
package com.priroto.ldpt.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseMvpActivity 创建时入栈，销毁时出栈。
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除指定的Activity，它还没有结束时把它结束掉。
     * 从 onDestroy 里调用时 Activity 已处于销毁状态，只出栈。
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first matching entry, so an activity added twice stays
            // listed once.
            activityStack.remove(activity);
            // Skipping finish for an activity that is already finishing or destroyed avoids
            // finishing it a second time.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }
}
