package com.priroto.ldpt.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroto.ldpt.base.Protocol;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 地理编码：把地址换成经纬度。
 * 请求发给服务器 POST {Protocol.BASE_URL}ims/geocode，body {"address": "..."}，
 * 返回 {"code":"9000","data":{"longitude":..,"latitude":..}}。
 */
public class MapGaoDe {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private String[] coordinate;

    /**
     * 查询地址的坐标，调用方等待结果返回。
     * 网络请求放在子线程执行(主线程不允许访问网络)，当前线程等它结束。
     *
     * @param address 地址
     * @return {经度, 纬度}；查不到时两项都为 null
     */
    public String[] getCoordinate(final String address) {
        coordinate = new String[2];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                coordinate = request(address);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return coordinate;
    }

    private String[] request(String address) {
        String[] result = new String[2];
        JsonObject body = new JsonObject();
        body.addProperty("address", address);
        Request request = new Request.Builder()
                .url(Protocol.BASE_URL + "ims/geocode")
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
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
            if (longitude != null && !longitude.isJsonNull()) {
                result[0] = longitude.getAsString();
            }
            if (latitude != null && !latitude.isJsonNull()) {
                result[1] = latitude.getAsString();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }
}
