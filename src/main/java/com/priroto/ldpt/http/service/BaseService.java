/*
 * Subclasses pass already-signed JSON text here and get it back as an application/json UTF-8
 * request body.
 */
package com.priroto.ldpt.http.service;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 各 Service 的父类：把签好名的请求报文(JSON 文本)包装成请求体
 */
public class BaseService {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public RequestBody signParas(String json) {
        return RequestBody.create(json, JSON);
    }
}
