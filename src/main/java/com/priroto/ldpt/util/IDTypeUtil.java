/*
 * Maps between certificate codes and names through two parallel arrays whose entries pair by
 * index.
 */
package com.priroto.ldpt.util;

/**
 * 证件类型：接口里传编号(certType)，界面上显示名称
 * 01 身份证，02 护照，03 港澳通行证，04 台湾通行证，05 军官证
 */
public class IDTypeUtil {

    private static final String[] ID_TYPE_NUM = {"01", "02", "03", "04", "05"};
    private static final String[] ID_TYPE_NAME = {"身份证", "护照", "港澳通行证", "台湾通行证", "军官证"};

    /**
     * 编号转名称；不认识的编号原样返回(有的接口直接返回名称)
     */
    public static String getIDTypeName(String num) {
        // getIDTypeName("02") returns the second name, and null or an unknown code comes back
        // unchanged.
        for (int i = 0; i < ID_TYPE_NUM.length; i++) {
            if (ID_TYPE_NUM[i].equals(num)) {
                return ID_TYPE_NAME[i];
            }
        }
        return num;
    }

    /**
     * 名称转编号；不认识的名称按身份证处理
     */
    public static String getIDTypeNum(String name) {
        for (int i = 0; i < ID_TYPE_NAME.length; i++) {
            if (ID_TYPE_NAME[i].equals(name)) {
                return ID_TYPE_NUM[i];
            }
        }
        // Example: an unknown or null name maps to "01", the first code.
        return ID_TYPE_NUM[0];
    }
}
