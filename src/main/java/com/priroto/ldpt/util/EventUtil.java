/*
 * Tracks one accepted event time for the whole process, shared by every caller.
 */
package com.priroto.ldpt.util;

/**
 * 防止重复点击
 */
public class EventUtil {

    private static boolean hasEvent = false;
    private static long lastEventTime;

    /**
     * 距上一次有效的事件不到 time 毫秒时返回 true(本次忽略)；否则记下本次时间，返回 false
     */
    public static boolean eventCount(int time) {
        long now = android.os.SystemClock.elapsedRealtime();
        // Example with time 500: a call at 1000 is accepted, 1300 is ignored and 1600 is accepted,
        // since ignored calls leave lastEventTime unchanged.
        if (hasEvent && now - lastEventTime < time) {
            return true;
        }
        hasEvent = true;
        lastEventTime = now;
        return false;
    }
}
