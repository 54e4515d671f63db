/*
 * Turns any value into a plain-text request body through String.valueOf, so a null value is sent
 * as the text "null".
 */
package com.priroto.ldpt.http.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * String 及基本类型的请求体，按 text/plain 发送
 */
final class MyScalarRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The converter keeps no state, so this one instance is shared, and the private constructor
     * keeps it the only one.
     */
    static final MyScalarRequestBodyConverter<Object> INSTANCE = new MyScalarRequestBodyConverter<>();
    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    private MyScalarRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(String.valueOf(value), MEDIA_TYPE);
    }
}
