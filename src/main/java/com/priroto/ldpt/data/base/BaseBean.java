package com.priroto.ldpt.data.base;

/**
 * 请求报文外层: {"sign": 签名, "accountId": 账户ID, "accountKey": 账户Key, "data": 业务参数}
 * 每个请求 bean 都继承 BaseBean<自身>, 外层和 data 是同一个类, 业务字段只填在 data 里。
 */
public class BaseBean<T> {

    /**
     * 签名
     */
    private String sign;

    /**
     * 账户ID
     */
    private String accountId;

    /**
     * 账户Key
     */
    private String accountKey;

    /**
     * 业务参数
     */
    private T data;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setData(T data) {
        this.data = data;
    }
}
