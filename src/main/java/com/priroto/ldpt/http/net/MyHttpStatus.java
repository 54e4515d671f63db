/*
 * Gson fills both fields by reflection, and a missing key leaves its getter returning null.
 */
package com.priroto.ldpt.http.net;

/**
 * 响应报文里的状态部分：code("9000" 为成功)和 msg
 */
public class MyHttpStatus {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
