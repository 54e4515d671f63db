/*
 * Unchecked, and keeps the server's code beside the message so handlers can branch on it.
 */
package com.priroto.ldpt.http.net;

/**
 * 服务器返回了非成功、非 token 失效的 code，message 为服务器的 msg
 */
public class RequestException extends RuntimeException {
    private final String code;

    public RequestException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
