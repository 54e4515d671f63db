/*
 * Builds a new Gson with default settings on each call.
 */
package com.priroto.ldpt.http.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 统一创建 Gson
 */
public class GsonUtil {

    public static Gson create() {
        return new GsonBuilder().create();
    }
}
