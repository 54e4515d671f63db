/*
 * Builds the signed OkHttp request bodies for the insurance calls: product list, supplier list,
 * product detail, insured-order list, policy detail and cancellation. Each method follows the same
 * steps. It puts Protocol.CT_ACCOUNTKEY, Protocol.CT_ACCOUNTID and its arguments into a TreeMap,
 * joins them in key order as "&key=value", appends Protocol.STR_ENCRYPT_VALUE, hashes the text
 * with EncryptUtil.getMD5 and passes the digest bytes to EncryptUtil.encryptDataByPublicKey. The
 * result becomes the sign of an outer bean that also carries the account pair and an inner data
 * bean. Gson writes that bean as JSON, and the inherited signParas turns it into the returned
 * body. Only the product-list and order-list methods leave blank values out of the signed text.
 */
package com.priroto.ldpt.http.service;

import android.util.Log;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.InsuranceContract;
import com.priroto.ldpt.data.bean.insurance.CancelOrderInsuranceBean;
import com.priroto.ldpt.data.bean.insurance.InsuranProductBean;
import com.priroto.ldpt.data.bean.insurance.InsuranceProductDetailBean;
import com.priroto.ldpt.data.bean.insurance.InsuranceSupplierBean;
import com.priroto.ldpt.data.bean.insurance.SelectOrderInsuranceDetailBean;
import com.priroto.ldpt.data.bean.insurance.SelectOrderInsuranceListBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Declares no fields of its own, so each method builds its request only from its arguments and the
 * Protocol constants.
 */
public class InsuranceService extends BaseService implements InsuranceContract.Service {
    /**
     * Product-list request for a boarding station, province and ticket price. The same three
     * values feed both the signed text and the data bean, so a change to one parameter must be
     * made in both places.
     */
    @Override
    public RequestBody getInsuranceProductListParas(String boardStationId, String provinceCode, double ticketPrice) {
        StringBuffer sb = new StringBuffer();
        // A TreeMap orders entries by String natural order, which fixes the signed order no matter
        // how the puts are ordered; here that order is accountId, accountKey, boardStationId,
        // provinceCode, ticketPrice, because 'I' sorts before 'K'.
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("boardStationId", boardStationId);
        sortedMap.put("provinceCode", provinceCode);
        // String.valueOf on a double always keeps a fraction digit, so a price of 12 is signed as
        // "12.0" and 12.5 as "12.5"; the result is never blank, so the price is always signed.
        sortedMap.put("ticketPrice", String.valueOf(ticketPrice));

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            // Values that StringUtil.isNotBlank rejects, such as a missing provinceCode, are
            // dropped from the signed text, yet the data bean below still receives them.
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                // Every kept pair gets a leading '&', so the text reads like
                // "&accountId=A&accountKey=K&boardStationId=S&provinceCode=P&ticketPrice=12.0".
                sb.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        // i is the full length, so the substring keeps the whole joined text, leading '&'
        // included.
        int i = sb.length();
        // The order of steps is join, then append Protocol.STR_ENCRYPT_VALUE, then
        // EncryptUtil.getMD5, then the digest string's bytes in the platform default charset go to
        // EncryptUtil.encryptDataByPublicKey.
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0, i) + Protocol.STR_ENCRYPT_VALUE).getBytes());

        // The inner bean holds only the business fields and becomes the data member of the
        // envelope.
        InsuranProductBean bean = new InsuranProductBean();

        bean.setBoardStationId(boardStationId);
        bean.setProvinceCode(provinceCode);
        bean.setTicketPrice(ticketPrice);

        // A second instance of the same class acts as the envelope carrying sign, account id and
        // key; its own business fields are left unset.
        InsuranProductBean baseBean = new InsuranProductBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        // The envelope's JSON is passed to signParas from BaseService, which produces the returned
        // RequestBody.
        return signParas(gson.toJson(baseBean));
    }

    /**
     * Supplier-list request with one query type. Unlike the product list, this loop filters
     * nothing, so every key is signed.
     */
    @Override
    public RequestBody getInsuranceSupplierListParas(String queryType) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("queryType", queryType);

        // With no blank check, a null queryType is joined as the text "null"; with queryType "1"
        // the signed text is "&accountId=…&accountKey=…&queryType=1".
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0, i) + Protocol.STR_ENCRYPT_VALUE).getBytes());

        InsuranceSupplierBean bean = new InsuranceSupplierBean();

        bean.setQueryType(queryType);

        InsuranceSupplierBean baseBean = new InsuranceSupplierBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }

    /**
     * Product-detail request keyed by product and supplier id; the signed order is accountId,
     * accountKey, insuranceProductId, insuranceSupplierId, since 'P' sorts before 'S'.
     */
    @Override
    public RequestBody getInsuranceProductDetailParas(String insuranceProductId, String insuranceSupplierId) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("insuranceProductId", insuranceProductId);
        sortedMap.put("insuranceSupplierId", insuranceSupplierId);

        // Both ids are signed even when empty or null, because this loop has no blank check.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0, i) + Protocol.STR_ENCRYPT_VALUE).getBytes());

        InsuranceProductDetailBean bean = new InsuranceProductDetailBean();

        bean.setInsuranceProductId(insuranceProductId);
        bean.setInsuranceSupplierId(insuranceSupplierId);

        InsuranceProductDetailBean baseBean = new InsuranceProductDetailBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }

    /**
     * Paged query of insured orders. currPage and pageSize are ints converted with String.valueOf,
     * so they are never blank and are always signed, while a blank orderNo or queryDate is dropped
     * from the signed text.
     */
    @Override
    public RequestBody selectOrderInsuranceListParas(String orderNo, String queryDate, int currPage, int pageSize) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("orderNo", orderNo);
        sortedMap.put("queryDate", queryDate);
        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));

        // Keys sort as accountId, accountKey, currPage, orderNo, pageSize, queryDate; with orderNo
        // "N1", page 1, size 10 and a blank date, the text ends
        // "&currPage=1&orderNo=N1&pageSize=10" with no queryDate pair.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil
                .getMD5(sb.toString()
                        .substring(0, i) + Protocol.STR_ENCRYPT_VALUE)
                .getBytes());

        SelectOrderInsuranceListBean bean = new SelectOrderInsuranceListBean();

        bean.setOrderNo(orderNo);
        bean.setQueryDate(queryDate);
        // The data bean keeps the paging values as ints, while the sign used their string forms.
        bean.setCurrPage(currPage);
        bean.setPageSize(pageSize);

        SelectOrderInsuranceListBean baseBean = new SelectOrderInsuranceListBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }

    /**
     * Policy-detail request for one order and policy number; the signed order is accountId,
     * accountKey, orderNo, policyNo, with no blank check.
     */
    @Override
    public RequestBody selectOrderInsuranceDetailParas(String orderNo, String policyNo) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("orderNo", orderNo);
        sortedMap.put("policyNo", policyNo);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil
                .getMD5(sb.toString()
                        .substring(0, i) + Protocol.STR_ENCRYPT_VALUE)
                .getBytes());

        SelectOrderInsuranceDetailBean bean = new SelectOrderInsuranceDetailBean();

        bean.setOrderNo(orderNo);
        bean.setPolicyNo(policyNo);

        SelectOrderInsuranceDetailBean baseBean = new SelectOrderInsuranceDetailBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }

    /**
     * Cancellation request built exactly like the policy-detail request and differing only in bean
     * class, so a change to the signing rule has to be applied to both.
     */
    @Override
    public RequestBody cancelOrderInsuranceParas(String orderNo, String policyNo) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);

        sortedMap.put("orderNo", orderNo);
        sortedMap.put("policyNo", policyNo);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil
                .getMD5(sb.toString()
                        .substring(0, i) + Protocol.STR_ENCRYPT_VALUE)
                .getBytes());

        CancelOrderInsuranceBean bean = new CancelOrderInsuranceBean();

        bean.setOrderNo(orderNo);
        bean.setPolicyNo(policyNo);

        CancelOrderInsuranceBean baseBean = new CancelOrderInsuranceBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();

        return signParas(gson.toJson(baseBean));
    }
}
