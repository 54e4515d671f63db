/*
 * Builds signed JSON request bodies for line-classification, line, departure-and-station and
 * scheduling queries. Each method puts the two Protocol account constants and its own parameters
 * into a TreeMap so they come out in key order. It joins them as "&key=value" pairs, appends
 * Protocol.STR_ENCRYPT_VALUE, hashes the text with EncryptUtil.getMD5 and encrypts the hash bytes
 * with EncryptUtil.encryptDataByPublicKey. That result becomes the sign field of an outer bean
 * that also carries the account constants and an inner data bean holding the same parameters. Gson
 * turns the outer bean into JSON, and the inherited signParas converts it to the returned
 * RequestBody.
 */
package com.priroto.ldpt.http.service;

import android.util.Log;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.bean.dz.SelectByLineClassifyIdBean;
import com.priroto.ldpt.data.bean.dz.SelectDepartDateAndStationBean;
import com.priroto.ldpt.data.bean.dz.SelectLineByThematicCodeBean;
import com.priroto.ldpt.data.bean.dz.SelectLineClassifyBean;
import com.priroto.ldpt.data.bean.dz.SelectSchedulingBean;
import com.priroto.ldpt.data.bean.dz.SelectSchedulingDetailBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Uses no fields of its own: each method builds a fresh map, buffer, beans and Gson per call, so
 * the methods can be called in any order.
 */
public class ClassifyService extends BaseService implements ClassifyContract.Service {

    @Override
    public RequestBody selectLineClassifyParas() {
        final StringBuffer stringBuffer = new StringBuffer();
        // TreeMap sorts keys by String.compareTo, where uppercase letters sort before lowercase,
        // so "accountId" precedes "accountKey" because 'I' is below 'K'; this order fixes the
        // sequence of the signed text.
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        // Every entry is appended without a blank check, unlike most methods here, giving
        // "&accountId=<id>&accountKey=<key>".
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            System.out.println("sortedMap:" + (String) entry.getKey());
            stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
        }
        int position = stringBuffer.length();
        // substring(0, length) yields the whole buffer, so the leading '&' before the first key
        // stays in the signed text and the suffix is joined directly after the last value.
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        // getBytes() with no argument uses the platform default charset to turn the hash string
        // into the bytes that get encrypted.
        byte[] bytes = md5Value.getBytes();
        // The encrypted hash becomes the sign field, so any change to key names, their order,
        // value text or the suffix changes it.
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        // No setter is called on this inner bean, so the data part of the request is the bean in
        // its default state.
        SelectLineClassifyBean bean = new SelectLineClassifyBean();

        // The outer envelope holds the sign and repeats the same account constants that were
        // signed.
        SelectLineClassifyBean BEAN = new SelectLineClassifyBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        // Gson leaves out null fields by default, so any null value is absent from the JSON.
        String bodyStr = gson.toJson(BEAN);

        // signParas, inherited from BaseService, produces the RequestBody from the JSON string.
        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectLineClassifyIdParas(String lineClassifyId, int currPage, int pageSize) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("lineClassifyId", lineClassifyId);

        // The int paging values become decimal strings such as "1" or "20", which are never empty.
        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));

        // Keys come out as accountId, accountKey, currPage, lineClassifyId, pageSize.
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            // Entries rejected by StringUtil.isNotBlank are left out of the signed text only; the
            // inner bean below still receives every argument.
            if(StringUtil.isNotBlank((String) entry.getValue())){
                System.out.println("sortedMap:" + (String) entry.getKey());

                Log.i("键", (String) entry.getKey());
                stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }
        int position = stringBuffer.length();
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        Log.i("sign------>", signValue);

        SelectByLineClassifyIdBean bean = new SelectByLineClassifyIdBean();
        bean.setLineClassifyId(lineClassifyId);
        bean.setCurrPage(currPage);
        bean.setPageSize(pageSize);

        SelectByLineClassifyIdBean BEAN = new SelectByLineClassifyIdBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);

        return this.signParas(bodyStr);
    }


    @Override
    public RequestBody selectSchedulingParas(String lineCode, String lineId, String actionId, List<String> departDate, List<String> aboardStationId, String currPage, String pageSize) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        sortedMap.put("lineCode", lineCode);
        sortedMap.put("lineId", lineId);
        sortedMap.put("actionId", actionId);

        // String.valueOf on a List signs its toString form, for example "[a, b]" for a list
        // holding "a" and "b", and a null list becomes the text "null" rather than a null value.
        sortedMap.put("departDate", String.valueOf(departDate));
        sortedMap.put("aboardStationId", String.valueOf(aboardStationId));

        // currPage is stored as given, so a null currPage stays null, while String.valueOf on the
        // String pageSize turns a null into the text "null".
        sortedMap.put("currPage", currPage);
        sortedMap.put("pageSize", String.valueOf(pageSize));

        // Signed order here is aboardStationId, accountId, accountKey, actionId, currPage,
        // departDate, lineCode, lineId, pageSize, because "ab" sorts before "ac" and 'C' before
        // 'I'.
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            if(StringUtil.isNotBlank((String) entry.getValue())){
                System.out.println("sortedMap:" + (String) entry.getKey());

                Log.i("键", (String) entry.getKey());
                stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }
        int position = stringBuffer.length();
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        SelectSchedulingBean bean = new SelectSchedulingBean();
        bean.setLineCode(lineCode);
        bean.setLineId(lineId);
        bean.setActionId(actionId);

        // The body gets the lists themselves, which Gson writes as JSON arrays, while the
        // signature used their toString text.
        bean.setDepartDate(departDate);
        bean.setAboardStationId(aboardStationId);

        bean.setCurrPage(currPage);
        bean.setPageSize(pageSize);

        SelectSchedulingBean BEAN = new SelectSchedulingBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);

        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectDepartDateAndStationParas(String lineId) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        sortedMap.put("lineId", lineId);

        // No blank check follows, so a null lineId is appended as "&lineId=null" and an empty one
        // as "&lineId=".
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            System.out.println("sortedMap:" + (String) entry.getKey());
            stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
        }
        int position = stringBuffer.length();
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        SelectDepartDateAndStationBean bean = new SelectDepartDateAndStationBean();
        bean.setLineId(lineId);

        SelectDepartDateAndStationBean BEAN = new SelectDepartDateAndStationBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);

        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectSchedulingDetailParas(String schedulingId, String lineStationId, String actionId) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        sortedMap.put("schedulingId", schedulingId);
        sortedMap.put("lineStationId", lineStationId);
        sortedMap.put("actionId", actionId);

        // Signed order is accountId, accountKey, actionId, lineStationId, schedulingId; blank
        // values are skipped.
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            if(StringUtil.isNotBlank((String) entry.getValue())){
                System.out.println("sortedMap:" + (String) entry.getKey());

                Log.i("键", (String) entry.getKey());
                stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }
        int position = stringBuffer.length();
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        SelectSchedulingDetailBean bean = new SelectSchedulingDetailBean();
        bean.setSchedulingId(schedulingId);
        bean.setLineStationId(lineStationId);
        bean.setActionId(actionId);

        SelectSchedulingDetailBean BEAN = new SelectSchedulingDetailBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);

        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody authSelectSchedulingDetailParas(String schedulingId, String lineStationId, String actionId) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        sortedMap.put("schedulingId", schedulingId);
        sortedMap.put("lineStationId", lineStationId);
        sortedMap.put("actionId", actionId);

        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            if(StringUtil.isNotBlank((String) entry.getValue())){
                System.out.println("sortedMap:" + (String) entry.getKey());

                Log.i("键", (String) entry.getKey());
                stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }
        int position = stringBuffer.length();
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        SelectSchedulingDetailBean bean = new SelectSchedulingDetailBean();
        bean.setSchedulingId(schedulingId);
        bean.setLineStationId(lineStationId);
        bean.setActionId(actionId);

        SelectSchedulingDetailBean BEAN = new SelectSchedulingDetailBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);

        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectLineByThematicCodeParas(String thematicCode, int currPage, int pageSize) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("thematicCode", thematicCode);

        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));

        // Signed keys sort as accountId, accountKey, currPage, pageSize, thematicCode, with both
        // paging values present as non-empty digit strings.
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;

        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            if(StringUtil.isNotBlank((String) entry.getValue())){
                System.out.println("sortedMap:" + (String) entry.getKey());

                Log.i("键", (String) entry.getKey());
                stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }
        int position = stringBuffer.length();
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);

        Log.i("sign------>", signValue);

        SelectLineByThematicCodeBean bean = new SelectLineByThematicCodeBean();
        bean.setThematicCode(thematicCode);
        bean.setCurrPage(currPage);
        bean.setPageSize(pageSize);

        SelectLineByThematicCodeBean BEAN = new SelectLineByThematicCodeBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);

        // The JSON string is turned into the RequestBody by the inherited signParas.
        return this.signParas(bodyStr);
    }
}
