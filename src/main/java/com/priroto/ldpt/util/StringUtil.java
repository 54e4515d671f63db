/*
 * Blank checks for strings, where whitespace-only text counts as blank.
 */
package com.priroto.ldpt.util;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * null、空串或只有空白字符时为 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
