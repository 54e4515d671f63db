/*
 * getCoordinate starts a background thread that runs request and waits on it for a bounded time,
 * passing the result back through an AtomicReference. request posts the address as JSON and checks
 * the HTTP status, the code and the data object. It fills its two-slot array only when both
 * numbers are present. If either slot is left null, getCoordinate returns a copy of DEFAULT_CENTER
 * instead.
 */
package com.priroto.ldpt.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroto.ldpt.base.Protocol;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 地理编码：把地址换成经纬度。
 * 请求发给服务器 POST {Protocol.BASE_URL}ims/geocode，body {"address": "..."}，
 * 返回 {"code":"9000","data":{"longitude":..,"latitude":..}}。
 * 调用方(CTOrderDetailMapFragment.initMap)在主线程等结果，并对两项直接 Double.parseDouble，
 * 所以这里最多等 WAIT_MS，且总是返回两个数字。
 */
public class MapGaoDe {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 最长等待(毫秒)：主线程不能久等(5 秒无响应即 ANR)
     */
    private static final long WAIT_MS = 3000;

    /**
     * 查不到时的坐标 {经度, 纬度}：高德地图未定位时的默认中心(北京天安门)
     */
    private static final String[] DEFAULT_CENTER = {"116.397428", "39.90923"};

    /**
     * callTimeout bounds the whole call, so the background thread also stops at about the time the
     * caller stops waiting.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .callTimeout(WAIT_MS, TimeUnit.MILLISECONDS)
            .build();

    /**
     * 查询地址的坐标，调用方等待结果返回。
     * 网络请求放在子线程执行(主线程不允许访问网络)，当前线程最多等 WAIT_MS。
     *
     * @param address 地址
     * @return {经度, 纬度}，都是数字；查不到、出错或超时时为 DEFAULT_CENTER
     */
    public String[] getCoordinate(final String address) {
        // AtomicReference makes the value set on the worker thread visible to the waiting thread.
        final AtomicReference<String[]> answer = new AtomicReference<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                answer.set(request(address));
            }
        }, "MapGaoDe");
        thread.start();
        try {
            // If the wait ends first, the thread keeps running but its result is never read.
            thread.join(WAIT_MS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it, and whatever answer
            // holds at that moment is then used.
            Thread.currentThread().interrupt();
        }
        String[] found = answer.get();
        // The clone keeps callers from changing the shared default array.
        return found != null && found[0] != null && found[1] != null ? found : DEFAULT_CENTER.clone();
    }

    private String[] request(String address) {
        String[] result = new String[2];
        JsonObject body = new JsonObject();
        body.addProperty("address", address);
        Request request = new Request.Builder()
                .url(Protocol.BASE_URL + "ims/geocode")
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // Returning the unfilled array marks the lookup as failed for getCoordinate.
                return result;
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonElement code = json.get("code");
            JsonElement data = json.get("data");
            if (code == null || !"9000".equals(code.getAsString()) || data == null || !data.isJsonObject()) {
                return result;
            }
            JsonObject location = data.getAsJsonObject();
            JsonElement longitude = location.get("longitude");
            JsonElement latitude = location.get("latitude");
            if (longitude != null && !longitude.isJsonNull() && latitude != null && !latitude.isJsonNull()) {
                // getAsDouble throws on text that is not a number: then nothing was found
                result[0] = String.valueOf(longitude.getAsDouble());
                result[1] = String.valueOf(latitude.getAsDouble());
            }
        } catch (IOException | RuntimeException e) {
            // Network errors, a reply that is not a JSON object, and non-numeric values all end
            // here. Each leaves at least one slot null, so getCoordinate falls back to the
            // default.
            e.printStackTrace();
        }
        return result;
    }
}
