/*
 * Checks user input against fixed patterns for mobile numbers, e-mail addresses and passwords.
 * Every public check goes through matches, so a null string gives false rather than an exception.
 */
package com.priroto.ldpt.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegexPattern {

    //手机号：1 开头的 11 位数字，第二位 3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    //邮箱
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    //密码：8-20 位，字母和数字组成，两者都要有
    private static final Pattern USER_PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,20}$");

    private static boolean matches(Pattern pattern, String str) {
        return str != null && pattern.matcher(str).matches();
    }

    /**
     * 用户手机号
     */
    public static boolean isPhone(String str) {
        return matches(MOBILE, str);
    }

    /**
     * 出行人联系电话
     */
    public static boolean isMobile(String str) {
        return matches(MOBILE, str);
    }

    /**
     * 登录名(手机号)
     */
    public static boolean isLoginName(String str) {
        return matches(MOBILE, str);
    }

    public static boolean isEmail(String str) {
        return matches(EMAIL, str);
    }

    public static boolean isUserPwd(String str) {
        return matches(USER_PWD, str);
    }
}
