/*
 * Builds signed OkHttp request bodies for the payment calls: a prepayment, a pay-channel query, an
 * order payment and a paid confirmation. Each method sorts an account pair and its arguments in a
 * TreeMap, joins them as "&key=value" and appends Protocol.STR_ENCRYPT_VALUE. It hashes that text
 * with EncryptUtil.getMD5 and passes the digest bytes to EncryptUtil.encryptDataByPublicKey. The
 * result becomes the sign of an outer bean that wraps a data bean; Gson serializes it and
 * signParas turns it into the body. prePayParas and selectPayChannelParas use the CT account
 * constants, and OrderPayParas and confirmOrderPaidParas use the DZ ones. Each method writes the
 * same pair it signed into its envelope.
 */
package com.priroto.ldpt.http.service;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.PayContract;
import com.priroto.ldpt.data.bean.dz.ConfirmOrderPaidBean;
import com.priroto.ldpt.data.bean.dz.DZOrderPayBean;
import com.priroto.ldpt.data.bean.dz.SelectPayChannelBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

public class PayService extends BaseService implements PayContract.Service{
    /**
     * Prepayment request with the same six fields as OrderPayParas, but signed and sent with the
     * CT account pair; blank values are left out of the signed text.
     */
    @Override
    public RequestBody prePayParas(String payType, String payWay, String openId, String orderCode, String accNo, String orderWay) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("payType", payType);
        sortedMap.put("payWay", payWay);
        sortedMap.put("openId", openId);
        sortedMap.put("orderCode", orderCode);
        sortedMap.put("accNo", accNo);
        sortedMap.put("orderWay", orderWay);

        // The signed key order is accNo, accountId, accountKey, openId, orderCode, orderWay,
        // payType, payWay, since 'N' sorts before 'o'; with a blank openId the text goes straight
        // from accountKey to orderCode.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                sb.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil
                .getMD5(sb.toString()
                        .substring(0, i) + Protocol.STR_ENCRYPT_VALUE)
                .getBytes());

        // The data bean still receives blank values, so an empty-string openId or accNo is written
        // to the JSON even though the sign left it out.
        DZOrderPayBean bean = new DZOrderPayBean();

        bean.setPayType(payType);
        bean.setPayWay(payWay);
        bean.setOpenId(openId);
        bean.setOrderCode(orderCode);
        bean.setAccNo(accNo);
        bean.setOrderWay(orderWay);

        DZOrderPayBean baseBean = new DZOrderPayBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }

    /**
     * Pay-channel query by type, signed with no blank check, so a null queryType is joined as the
     * text "null".
     */
    @Override
    public RequestBody selectPayChannelParas(String queryType) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("queryType", queryType);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil
                .getMD5(sb.toString()
                        .substring(0, i) + Protocol.STR_ENCRYPT_VALUE)
                .getBytes());

        SelectPayChannelBean bean = new SelectPayChannelBean();

        bean.setQueryType(queryType);

        SelectPayChannelBean baseBean = new SelectPayChannelBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }

    /**
     * Order-payment request that differs from prePayParas only in using Protocol.DZ_ACCOUNTKEY and
     * Protocol.DZ_ACCOUNTID, both in the map and in the envelope.
     */
    @Override
    public RequestBody OrderPayParas(String orderCode, String openId, String payType, String payWay,
                                     String orderWay, String accNo) {

        StringBuffer sb = new StringBuffer();
        SortedMap<String,String> sortedMap = new TreeMap<String,String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        sortedMap.put("orderCode",orderCode);
        sortedMap.put("openId",openId);
        sortedMap.put("payType",payType);
        sortedMap.put("payWay",payWay);
        sortedMap.put("orderWay",orderWay);
        sortedMap.put("accNo",accNo);

        // Blank values are skipped, so the sign covers only the fields actually filled in, in
        // sorted key order.
        for (Map.Entry<String,String> entry : sortedMap.entrySet()){
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:"+entry.getKey());
                sb.append("&"+entry.getKey() + "=" + entry.getValue());
            }
        }

        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0,i)+ Protocol.STR_ENCRYPT_VALUE).getBytes());


        DZOrderPayBean bean = new DZOrderPayBean();

        bean.setOrderCode(orderCode);
        bean.setOpenId(openId);
        bean.setPayType(payType);
        bean.setPayWay(payWay);
        bean.setOrderWay(orderWay);
        bean.setAccNo(accNo);


        DZOrderPayBean baseBean = new DZOrderPayBean();

        baseBean.setSign(str);
        // These mirror the DZ pair used in the signed text above; changing one without the other
        // leaves the envelope's account different from the signed one.
        baseBean.setAccountId(Protocol.DZ_ACCOUNTID);
        baseBean.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));

    }

    /**
     * Paid confirmation for an order. orderAmount arrives as a String and is signed exactly as
     * given, so "10" and "10.00" produce different signs.
     */
    @Override
    public RequestBody confirmOrderPaidParas(String orderCode, String orderAmount, String payType) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String,String> sortedMap = new TreeMap<String,String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);

        sortedMap.put("orderCode",orderCode);
        sortedMap.put("orderAmount",orderAmount);
        sortedMap.put("payType",payType);

        // The keys sort as accountId, accountKey, orderAmount, orderCode, payType; with no blank
        // check, each argument is signed, and a null is signed as the text "null".
        for (Map.Entry<String,String> entry : sortedMap.entrySet()){
            System.out.println("sortedMap:"+entry.getKey());
            sb.append("&"+entry.getKey() + "=" + entry.getValue());
        }

        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0,i)+ Protocol.STR_ENCRYPT_VALUE).getBytes());


        ConfirmOrderPaidBean bean = new ConfirmOrderPaidBean();

        bean.setOrderCode(orderCode);
        bean.setOrderAmount(orderAmount);
        bean.setPayType(payType);


        ConfirmOrderPaidBean baseBean = new ConfirmOrderPaidBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.DZ_ACCOUNTID);
        baseBean.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));

    }
}
