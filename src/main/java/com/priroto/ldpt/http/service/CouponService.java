/*
 * Builds signed JSON request bodies for coupon activity details, coupon generation, coupon and
 * integral offers, and coupon-or-integral listings. Every method follows one sequence: put the
 * account constants and its parameters in a TreeMap, join the non-blank ones in key order as
 * "&key=value", append Protocol.STR_ENCRYPT_VALUE, hash with EncryptUtil.getMD5 and encrypt the
 * hash bytes with the public-key helper. The result is stored as sign in an outer bean that also
 * carries the account constants and an inner bean holding all the arguments. Gson serializes that
 * bean and the inherited signParas turns the JSON into the RequestBody.
 */
package com.priroto.ldpt.http.service;

import android.util.Log;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.CouponContract;
import com.priroto.ldpt.data.bean.dz.GenerateCouponReqBean;
import com.priroto.ldpt.data.bean.dz.SelectActivityCouponDetailBean;
import com.priroto.ldpt.data.bean.dz.SelectCouponOrIntegralBean;
import com.priroto.ldpt.data.bean.dz.SelectCouponPreferentialBean;
import com.priroto.ldpt.data.bean.dz.SelectIntegralPreferentialBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Keeps no fields; each method builds its own map, buffer, beans and Gson per call.
 */
public class CouponService extends BaseService implements CouponContract.Service {
    @Override
    public RequestBody selectActivityCouponDetailParas(String activityCouponId) {
        final StringBuffer stringBuffer = new StringBuffer();
        // Sorted keys are accountId, accountKey, activityCouponId, since after the shared "ac" 'c'
        // sorts before 't'.
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("activityCouponId", activityCouponId);
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            // A blank activityCouponId is left out of the signed text but is still set on the
            // inner bean below.
            if(StringUtil.isNotBlank((String) entry.getValue())){
                System.out.println("sortedMap:" + (String) entry.getKey());
                Log.i("键", (String) entry.getKey());
                stringBuffer.append("&" + (String) entry.getKey() + "=" + (String) entry.getValue());
            }
        }
        int position = stringBuffer.length();
        // substring(0, length) keeps the whole buffer including the leading '&', so
        // "&accountId=A&accountKey=K&activityCouponId=7" is hashed with the suffix appended
        // directly.
        String sign = stringBuffer.toString().substring(0, position) + Protocol.STR_ENCRYPT_VALUE;
        String md5Value = EncryptUtil.getMD5(sign);
        // getBytes() uses the platform default charset to turn the hash string into the bytes that
        // get encrypted.
        byte[] bytes = md5Value.getBytes();
        String signValue = EncryptUtil.encryptDataByPublicKey(bytes);
        Log.i("sign------>", signValue);

        SelectActivityCouponDetailBean bean = new SelectActivityCouponDetailBean();
        bean.setActivityCouponId(activityCouponId);

        SelectActivityCouponDetailBean BEAN = new SelectActivityCouponDetailBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        // Gson omits null fields by default, so a null argument is missing from the JSON even
        // though the bean setter received it.
        String bodyStr = gson.toJson(BEAN);
        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody generateCouponReqParas(String activityCouponId, String phone, String couponIdList) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("activityCouponId", activityCouponId);
        sortedMap.put("phone", phone);
        // couponIdList arrives as one string, so it is signed and sent exactly as the caller
        // formatted it.
        sortedMap.put("couponIdList", couponIdList);
        // Signed order is accountId, accountKey, activityCouponId, couponIdList, phone.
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

        GenerateCouponReqBean bean = new GenerateCouponReqBean();
        bean.setActivityCouponId(activityCouponId);
        bean.setPhone(phone);
        bean.setCouponIdList(couponIdList);

        GenerateCouponReqBean BEAN = new GenerateCouponReqBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);
        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectCouponPreferentialParas(int currPage, int pageSize, String useCouponObjectIdList,
                                                     String businessType, String orderAmount) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        // Paging ints become decimal text that is never empty; the signed order is accountId,
        // accountKey, businessType, currPage, orderAmount, pageSize, useCouponObjectIdList.
        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));
        sortedMap.put("useCouponObjectIdList", useCouponObjectIdList);
        sortedMap.put("businessType", businessType);
        // orderAmount is a string, so its exact text, such as "10.50" versus "10.5", enters both
        // the signature and the body unchanged.
        sortedMap.put("orderAmount", orderAmount);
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

        SelectCouponPreferentialBean bean = new SelectCouponPreferentialBean();
        bean.setCurrPage(currPage);
        bean.setPageSize(pageSize);
        bean.setUseCouponObjectIdList(useCouponObjectIdList);
        bean.setBusinessType(businessType);
        bean.setOrderAmount(orderAmount);

        SelectCouponPreferentialBean BEAN = new SelectCouponPreferentialBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);
        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectIntegralPreferentialParas(String scheduleId, String orderAmount, String businessType) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("scheduleId", scheduleId);
        sortedMap.put("orderAmount", orderAmount);
        sortedMap.put("businessType", businessType);
        // Signed order is accountId, accountKey, businessType, orderAmount, scheduleId, which
        // differs from the order these lines insert them.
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

        SelectIntegralPreferentialBean bean = new SelectIntegralPreferentialBean();
        bean.setScheduleId(scheduleId);
        bean.setOrderAmount(orderAmount);
        bean.setBusinessType(businessType);

        SelectIntegralPreferentialBean BEAN = new SelectIntegralPreferentialBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);
        return this.signParas(bodyStr);
    }

    @Override
    public RequestBody selectCouponOrIntegralParas(int currPage, int pageSize, String queryType, String operateType) {
        final StringBuffer stringBuffer = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));
        sortedMap.put("queryType", queryType);
        sortedMap.put("operateType", operateType);
        // Signed order is accountId, accountKey, currPage, operateType, pageSize, queryType.
        Iterator iter = sortedMap.entrySet().iterator();
        Map.Entry entry;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            // A blank queryType or operateType is dropped from the signature while the bean below
            // still carries it; Gson omits it from the body only when it is null.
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

        SelectCouponOrIntegralBean bean = new SelectCouponOrIntegralBean();
        bean.setCurrPage(currPage);
        bean.setPageSize(pageSize);
        bean.setQueryType(queryType);
        bean.setOperateType(operateType);

        SelectCouponOrIntegralBean BEAN = new SelectCouponOrIntegralBean();
        BEAN.setSign(signValue);
        BEAN.setAccountId(Protocol.DZ_ACCOUNTID);
        BEAN.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        BEAN.setData(bean);

        Gson gson = new Gson();
        String bodyStr = gson.toJson(BEAN);
        // The inherited signParas turns the JSON string into the returned RequestBody.
        return this.signParas(bodyStr);
    }
}
