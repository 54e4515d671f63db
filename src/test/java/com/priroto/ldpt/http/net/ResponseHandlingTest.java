/*
 * Checks how JSON responses are sorted by their code, once by calling MyConverterUtil.resolveJson
 * directly and once through an ApiService built by RetrofitManager. startServer runs a JDK
 * HttpServer on a free loopback port and points the static Protocol.BASE_URL at it. stopServer
 * puts the old URL back. Each test sets reply before it makes a call, and the handler sends that
 * text back for any path.
 */
package com.priroto.ldpt.http.net;

import android.os.Looper;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.data.model.user.VersionSearchModel;
import com.priroto.ldpt.http.api.ApiService;
import com.priroto.ldpt.http.service.UserService;
import com.priroto.ldpt.util.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Response codes: "9000" passes on, 9104/9105/9109 are token errors, anything else carries msg.
 * Through RetrofitManager the same check runs on every response, and callbacks come on the main
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlingTest {

    private HttpServer server;
    private String oldBaseUrl;
    /**
     * This is volatile because the test thread writes it and the server's handler thread reads it.
     * It must be set before any request reaches the handler.
     */
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // Content-Length is the UTF-8 byte count, not the character count, because each
            // Chinese character in msg takes three bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // BASE_URL is static and shared by every test, so the old value is saved here and restored
        // in stopServer.
        oldBaseUrl = Protocol.BASE_URL;
        Protocol.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        Protocol.BASE_URL = oldBaseUrl;
        // A delay of 0 stops the server at once, without waiting for exchanges still running.
        server.stop(0);
    }

    @Test
    public void resolveJsonSortsCodes() throws Exception {
        Gson gson = new Gson();
        // A "9000" code returns normally, and the code is expected to be stored under the "code"
        // preference.
        MyConverterUtil.resolveJson("{\"code\":\"9000\",\"msg\":\"成功\"}", gson);
        assertEquals("9000", SpUtil.getString("code", ""));

        // Each token code must throw TokenException with msg as its message, and must still record
        // the code.
        for (String code : new String[]{"9104", "9105", "9109"}) {
            try {
                MyConverterUtil.resolveJson("{\"code\":\"" + code + "\",\"msg\":\"登录已失效\"}", gson);
                fail("token code " + code);
            } catch (TokenException e) {
                assertEquals("登录已失效", e.getMessage());
                assertEquals(code, SpUtil.getString("code", ""));
            }
        }

        // Any other code throws RequestException, which carries both msg and the code.
        try {
            MyConverterUtil.resolveJson("{\"code\":\"5001\",\"msg\":\"余票不足\"}", gson);
            fail("other code");
        } catch (RequestException e) {
            assertEquals("余票不足", e.getMessage());
            assertEquals("5001", e.getCode());
        }
    }

    @Test
    public void retrofitChecksCodeAndCallsBackOnMainThread() throws Exception {
        ApiService api = RetrofitManager.get().create(ApiService.class);

        reply = "{\"code\":\"5001\",\"msg\":\"版本不存在\"}";
        try {
            // execute() runs on the test thread, so the RequestException from the code check
            // reaches this catch directly.
            api.appVersionSearch(new UserService().appVersionSearchParas("1.2.2")).execute();
            fail("RequestException expected");
        } catch (RequestException e) {
            assertEquals("版本不存在", e.getMessage());
        }

        reply = "{\"code\":\"9000\",\"msg\":\"成功\",\"data\":{\"versionNo\":\"1.2.3\"}}";
        final AtomicReference<VersionSearchModel> result = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        api.appVersionSearch(new UserService().appVersionSearchParas("1.2.2")).enqueue(new Callback<VersionSearchModel>() {
            @Override
            public void onResponse(Call<VersionSearchModel> call, Response<VersionSearchModel> response) {
                thread.set(Thread.currentThread());
                result.set(response.body());
            }

            @Override
            public void onFailure(Call<VersionSearchModel> call, Throwable t) {
                thread.set(Thread.currentThread());
            }
        });
        // This polls at most 500 times with a 10 ms sleep, about 5 s in all. Each round idles
        // Robolectric's main looper so that a callback posted there can run. The loop stops once
        // either callback has recorded its thread.
        for (int i = 0; i < 500 && thread.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // assertSame proves the callback ran on the main looper's thread, and not on an OkHttp
        // worker thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals("1.2.3", result.get().getData().getVersionNo());
    }
}
