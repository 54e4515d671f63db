/*
 * Builds the request bodies for the ticket-service calls. Each method puts the two account
 * constants and its own fields into a key-sorted map and joins them as "&key=value" text. It
 * appends a fixed constant, hashes the text with EncryptUtil.getMD5 and encrypts the hash with
 * EncryptUtil.encryptDataByPublicKey to get a sign. The call's fields go into a data bean, which
 * is wrapped by a second bean of the same type carrying the sign, account id and account key; Gson
 * turns that wrapper into JSON, and the inherited signParas turns the JSON into the returned
 * RequestBody. orderRegParas skips all of this and passes its JSON straight through.
 */
package com.priroto.ldpt.http.service;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.TicketContract;
import com.priroto.ldpt.data.bean.ct.BannerBean;
import com.priroto.ldpt.data.bean.ct.CityListBean;
import com.priroto.ldpt.data.bean.ct.PopularCityListBean;
import com.priroto.ldpt.data.bean.ct.QuerySaleDateBean;
import com.priroto.ldpt.data.bean.ct.ReviseScheduleSearchBean;
import com.priroto.ldpt.data.bean.ct.ScheduleSearchBean;
import com.priroto.ldpt.data.bean.ct.StationListBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Holds no fields, so every call builds its own buffer, map and Gson instance and calls share no
 * state.
 */
public class TicketService extends BaseService implements TicketContract.Service {

    /**
     * Signs accountId, accountKey, bannerType and businessCodeType in TreeMap key order. For
     * example, bannerType "1" and businessCodeType "2" give
     * "&accountId=<id>&accountKey=<key>&bannerType=1&businessCodeType=2" before the constant is
     * appended. "accountId" sorts ahead of "accountKey" because 'I' comes before 'K'.
     */
    @Override
    public RequestBody bannerParas(String bannerType, String businessCodeType) {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("bannerType", bannerType);
        sortedMap.put("businessCodeType", businessCodeType);
        // Every entry is appended, blank or not, and a null argument becomes the text "null"
        // through string concatenation. Only keys are printed, not values.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            buffer.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        // i is the whole buffer length, so substring(0, i) keeps the full text, including the
        // leading "&" of the first pair; the constant follows straight after the last value.
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        // md.getBytes() uses the platform default charset, and the encrypted result becomes the
        // sign field of the wrapper bean.
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());

        // The inner bean holds only the business fields; the account id, key and sign sit on a
        // second BannerBean that wraps it as data, and Gson serializes that wrapper.
        BannerBean bannerBean = new BannerBean();
        bannerBean.setBannerType(bannerType);
        bannerBean.setBusinessCodeType(businessCodeType);
        BannerBean bannerBeanSign = new BannerBean();
        bannerBeanSign.setSign(sign);
        bannerBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        bannerBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bannerBeanSign.setData(bannerBean);
        String bannerSignJson = new Gson().toJson(bannerBeanSign);
        // The JSON is handed to the inherited signParas, whose result is returned as the body for
        // the call.
        return signParas(bannerSignJson);
    }

    /**
     * The signed text has only the two account pairs, and the data bean is created with no fields
     * set.
     */
    @Override
    public RequestBody querySaleDateParas() {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            buffer.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());

        QuerySaleDateBean querySaleDateBean = new QuerySaleDateBean();
        QuerySaleDateBean querySaleDateBeanSign = new QuerySaleDateBean();
        querySaleDateBeanSign.setSign(sign);
        querySaleDateBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        querySaleDateBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        querySaleDateBeanSign.setData(querySaleDateBean);
        String querySaleDateSign = new Gson().toJson(querySaleDateBeanSign);
        return signParas(querySaleDateSign);
    }

    /**
     * The sorted key order is accountId, accountKey, provinceCode, provinceName, regionCode,
     * regionInitials, regionName, regionSpell, regionType, whatever the parameter order.
     */
    @Override
    public RequestBody getCityListParas(String provinceCode, String regionSpell, String regionName,
                                        String regionInitials, String regionCode, String provinceName, String regionType) {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("provinceCode", provinceCode);
        sortedMap.put("regionSpell", regionSpell);
        sortedMap.put("regionName", regionName);
        sortedMap.put("regionInitials", regionInitials);
        sortedMap.put("regionCode", regionCode);
        sortedMap.put("provinceName", provinceName);
        sortedMap.put("regionType", regionType);

        // Unlike bannerParas, this loop leaves out of the signed text any entry that
        // StringUtil.isNotBlank rejects. For example, if only regionCode "A1" passes the check,
        // the text is "&accountId=<id>&accountKey=<key>&regionCode=A1". The bean below still
        // receives every argument as passed.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                buffer.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());

        // Every argument is copied into the data bean whether or not it was signed, so the JSON
        // can carry fields the sign text left out.
        CityListBean cityListBean = new CityListBean();
        cityListBean.setProvinceCode(provinceCode);
        cityListBean.setProvinceName(provinceName);
        cityListBean.setRegionCode(regionCode);
        cityListBean.setRegionInitials(regionInitials);
        cityListBean.setRegionSpell(regionSpell);
        cityListBean.setRegionType(regionType);
        cityListBean.setRegionName(regionName);
        CityListBean cityListBeanBeanSign = new CityListBean();
        cityListBeanBeanSign.setSign(sign);
        cityListBeanBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        cityListBeanBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        cityListBeanBeanSign.setData(cityListBean);
        String cityListBeanSign = new Gson().toJson(cityListBeanBeanSign);
        return signParas(cityListBeanSign);
    }

    /**
     * Has the same shape as querySaleDateParas: only the account pairs are signed and the data
     * bean is left empty.
     */
    @Override
    public RequestBody getPopularCityListParas() {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            buffer.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());

        PopularCityListBean popularCityListBean = new PopularCityListBean();
        PopularCityListBean popularCityListBeanSign = new PopularCityListBean();
        popularCityListBeanSign.setSign(sign);
        popularCityListBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        popularCityListBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        popularCityListBeanSign.setData(popularCityListBean);
        String popularCityList = new Gson().toJson(popularCityListBeanSign);
        return signParas(popularCityList);
    }

    /**
     * Twelve keys sort as accountId, accountKey, arriveRegionCode, arriveRegionName,
     * arriveStationId, boardRegionCode, boardRegionName, boardStationId, departDate, departTime,
     * provinceCode, schedulingCode. Blank values are skipped when signing.
     */
    @Override
    public RequestBody ScheduleSearchParas(String schedulingCode, String provinceCode,
                                           String departDate, String departTime, String boardRegionName, String boardRegionCode,
                                           String boardStationId, String arriveRegionName, String arriveRegionCode, String arriveStationId) {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("schedulingCode", schedulingCode);
        sortedMap.put("provinceCode", provinceCode);
        sortedMap.put("departDate", departDate);
        sortedMap.put("departTime", departTime);
        sortedMap.put("boardRegionName", boardRegionName);
        sortedMap.put("boardRegionCode", boardRegionCode);
        sortedMap.put("boardStationId", boardStationId);
        sortedMap.put("arriveRegionName", arriveRegionName);
        sortedMap.put("arriveRegionCode", arriveRegionCode);
        sortedMap.put("arriveStationId", arriveStationId);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                // Each kept key is written to Logcat as well as standard output; values are not
                // logged.
                Log.i("键", entry.getKey());
                buffer.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());

        // All ten arguments are set on the bean, blank ones included, so the JSON can contain
        // fields that the sign text skipped.
        ScheduleSearchBean scheduleSearchBean = new ScheduleSearchBean();
        scheduleSearchBean.setSchedulingCode(schedulingCode);
        scheduleSearchBean.setProvinceCode(provinceCode);
        scheduleSearchBean.setDepartDate(departDate);
        scheduleSearchBean.setDepartTime(departTime);
        scheduleSearchBean.setBoardRegionName(boardRegionName);
        scheduleSearchBean.setBoardRegionCode(boardRegionCode);
        scheduleSearchBean.setBoardStationId(boardStationId);
        scheduleSearchBean.setArriveRegionName(arriveRegionName);
        scheduleSearchBean.setArriveRegionCode(arriveRegionCode);
        scheduleSearchBean.setArriveStationId(arriveStationId);
        ScheduleSearchBean scheduleSearchBeanSign = new ScheduleSearchBean();
        scheduleSearchBeanSign.setSign(sign);
        scheduleSearchBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        scheduleSearchBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        scheduleSearchBeanSign.setData(scheduleSearchBean);
        String scheduleSearch = new Gson().toJson(scheduleSearchBeanSign);
        return signParas(scheduleSearch);
    }

    /**
     * After the account pairs, signs departDate and then originalOrderCode ("d" sorts before "o"),
     * skipping blank values.
     */
    @Override
    public RequestBody ReviseScheduleSearchParas(String originalOrderCode, String departDate) {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("originalOrderCode", originalOrderCode);
        sortedMap.put("departDate", departDate);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                buffer.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());
        // The variable named scheduleSearchBean holds a ReviseScheduleSearchBean, which becomes
        // the data wrapped by reviseScheduleSearchBeanSign.
        ReviseScheduleSearchBean scheduleSearchBean = new ReviseScheduleSearchBean();
        scheduleSearchBean.setOriginalOrderCode(originalOrderCode);
        scheduleSearchBean.setDepartDate(departDate);
        ReviseScheduleSearchBean reviseScheduleSearchBeanSign = new ReviseScheduleSearchBean();
        reviseScheduleSearchBeanSign.setSign(sign);
        reviseScheduleSearchBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        reviseScheduleSearchBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        reviseScheduleSearchBeanSign.setData(scheduleSearchBean);
        String scheduleSearch = new Gson().toJson(reviseScheduleSearchBeanSign);

        return signParas(scheduleSearch);

    }

    /**
     * Signs provinceCode, regionCode and stationType, in that sorted order, after the account
     * pairs. There is no blank check here, so a null stationType is signed as "&stationType=null".
     */
    @Override
    public RequestBody StationListParas(String provinceCode, String regionCode, String stationType) {
        StringBuffer buffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("provinceCode", provinceCode);
        sortedMap.put("regionCode", regionCode);
        sortedMap.put("stationType", stationType);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            buffer.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = buffer.length();
        String str = buffer.toString();
        //在排序好的字符串后面，拼接常量STR_ENCRYPT_VALUE，
        str = str.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String md = EncryptUtil.getMD5(str);
        String sign = EncryptUtil.encryptDataByPublicKey(md.getBytes());

        // The bean gets the same three values that were signed, so here the sign text and the data
        // fields match one to one.
        StationListBean stationListBean = new StationListBean();
        stationListBean.setProvinceCode(provinceCode);
        stationListBean.setRegionCode(regionCode);
        stationListBean.setStationType(stationType);
        StationListBean stationListBeanSign = new StationListBean();
        stationListBeanSign.setSign(sign);
        stationListBeanSign.setAccountId(Protocol.CT_ACCOUNTID);
        stationListBeanSign.setAccountKey(Protocol.CT_ACCOUNTKEY);
        stationListBeanSign.setData(stationListBean);
        String stationListJson = new Gson().toJson(stationListBeanSign);
        return signParas(stationListJson);
    }

    /**
     * Passes the fastjson object's toString() JSON to signParas as it is; no map, hash or sign is
     * built in this method.
     */
    @Override
    public RequestBody orderRegParas(JSONObject jsonObject) {
        return signParas(jsonObject.toString());
    }
}
