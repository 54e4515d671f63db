/*
 * Hands out one shared Retrofit whose JSON responses are decoded with Gson only after a code
 * check. The instance is rebuilt when the base address changes. get is synchronized, so concurrent
 * callers get a single build.
 */
package com.priroto.ldpt.http.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.priroto.ldpt.base.Protocol;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 全局共用一个 Retrofit，地址为 Protocol.BASE_URL(地址变了就重新创建)
 * 响应先经 MyConverterUtil.resolveJson 检查 code：非 "9000" 时抛出 TokenException/RequestException，
 * 由各 Presenter 的 onFailure 交给 BaseMvpActivity.showErrorMessage 处理。
 * 回调在主线程执行。
 */
public class RetrofitManager {

    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit get() {
        // A changed Protocol.BASE_URL triggers a rebuild on the next call, while services created
        // from the old instance keep the old address.
        if (retrofit == null || !Protocol.BASE_URL.equals(baseUrl)) {
            baseUrl = Protocol.BASE_URL;
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Factories are asked in the order they were added, and the Gson factory below accepts
            // every response type. The scalar factory must therefore come first to be reached at
            // all.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(MyScalarsConverterFactory.create())
                    .addConverterFactory(new ResolveGsonConverterFactory(GsonUtil.create()))
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Posting to the main looper runs Call callbacks on the main thread,
                            // which lets them touch views directly.
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    /**
     * Gson 解析响应，解析前先用 MyConverterUtil.resolveJson 检查 code
     */
    private static final class ResolveGsonConverterFactory extends Converter.Factory {
        private final Gson gson;

        ResolveGsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        // The body can be read only once, so it is read into a string that serves
                        // both the code check and the parse.
                        String json = value.string();
                        // If this throws, the adapter is skipped and the exception becomes the
                        // call's failure.
                        MyConverterUtil.resolveJson(json, gson);
                        return adapter.fromJson(json);
                    } finally {
                        // Closing in finally frees the connection even when the check or the parse
                        // throws.
                        value.close();
                    }
                }
            };
        }
    }
}
