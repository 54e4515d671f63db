package com.priroto.ldpt.data.base;

/**
 * 返回报文外层: {"code": "9000", "msg": "...", "data": ..., "sign": ..., "success": true}
 * code 为 "9000" 表示成功; data 一般是同一个 model 类的对象, 个别接口是数组。
 */
public class BaseModel<T> {

    /**
     * 返回码
     */
    private String code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 返回数据
     */
    private T data;

    /**
     * 签名
     */
    private String sign;

    /**
     * 是否成功
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
