/*
 * Builds OkHttp request bodies for the order, refund and electronic-ticket requests of
 * DZOrderContract.Service. Every method except addOrderParas follows the same steps: it puts the
 * account constants and the call arguments into a TreeMap and joins them in key order into an
 * "&"-prefixed string. It appends Protocol.STR_ENCRYPT_VALUE, passes that string through
 * EncryptUtil.getMD5 and then EncryptUtil.encryptDataByPublicKey, and stores the result as sign on
 * an outer bean. That outer bean wraps an inner bean of the same class holding the arguments, and
 * is turned into JSON with Gson and handed to the inherited signParas.
 */
package com.priroto.ldpt.http.service;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.bean.dz.CancelOrderBean;
import com.priroto.ldpt.data.bean.dz.ElectronTicketDetailQueryBean;
import com.priroto.ldpt.data.bean.dz.ElectronTicketServiceDetailQueryBean;
import com.priroto.ldpt.data.bean.dz.ElectronicTicketQueryBean;
import com.priroto.ldpt.data.bean.dz.OrderByTypeBean;
import com.priroto.ldpt.data.bean.dz.OrderDetailBean;
import com.priroto.ldpt.data.bean.dz.RefundTicketConfirmBean;
import com.priroto.ldpt.data.bean.dz.RefundTicketDetailBean;
import com.priroto.ldpt.data.bean.dz.RefundTicketQueryBean;
import com.priroto.ldpt.data.bean.dz.SelectRuleBean;
import com.priroto.ldpt.util.EncryptUtil;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * Declares no fields, so each method's result depends only on its arguments and the Protocol
 * constants, and calls do not depend on one another or on call order.
 */
public class DZOrderService extends BaseService implements DZOrderContract.Service {

    /**
     * Signs the account fields plus schedulingId and ruleType, then sends them in a nested bean
     * whose data part carries only the two arguments.
     */
    @Override
    public RequestBody selectRuleParas(String schedulingId, String ruleType) {
        StringBuffer sb = new StringBuffer();
        // A TreeMap orders keys by String.compareTo rather than insertion order, so iteration
        // yields accountId, accountKey, ruleType, schedulingId; "accountId" precedes "accountKey"
        // because 'I' sorts before 'K'. Renaming a key can move it and change the signed string.
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("schedulingId", schedulingId);
        sortedMap.put("ruleType", ruleType);




        // Every key is printed to standard output; the values, accountKey included, are not.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            // Each pair gets a leading "&", so the result starts with "&" and has no trailing
            // separator; with ruleType "2" and schedulingId "S1" it ends
            // "&ruleType=2&schedulingId=S1". A null argument is concatenated as the text "null".
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        // Because i is the full buffer length, substring(0, i) returns the whole string, leading
        // "&" included, and the constant is appended directly with no separator before it.
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        // String.getBytes() here uses the platform default charset, so the bytes encrypted depend
        // on that setting.
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());

        // This inner bean carries only the call arguments; it becomes the data field of the outer
        // bean below.
        SelectRuleBean selectRuleBean = new SelectRuleBean();
        selectRuleBean.setSchedulingId(schedulingId);
        selectRuleBean.setRuleType(ruleType);

        // The outer bean is the same class as the inner one but is filled with the sign and
        // account fields, so the JSON nests one SelectRuleBean inside another.
        SelectRuleBean req = new SelectRuleBean();
        req.setSign(encData);
        req.setAccountId(Protocol.DZ_ACCOUNTID);
        req.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        req.setData(selectRuleBean);
        // Gson skips null fields by default, so a null argument is absent from the JSON even
        // though it appears as "null" in the string that produced the sign.
        String json = new Gson().toJson(req);
        // The RequestBody from the inherited signParas is returned unchanged.
        return signParas(json);
    }

    /**
     * Unlike the other methods, this builds no sign string and adds no account fields; the
     * caller's JSONObject text is the whole payload handed to signParas.
     */
    @Override
    public RequestBody addOrderParas(JSONObject jsonObject) {
        return signParas(jsonObject.toString());
    }


    /**
     * Signs and wraps orderType plus the paging values; the same steps as selectRuleParas, with
     * five keys instead of four.
     */
    @Override
    public RequestBody selectOrderByTypeParas(String orderType, int currPage, int pageSize) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderType", orderType);
        // Paging ints become text for the sign string, e.g. currPage 1 and pageSize 10 give
        // "currPage=1" and "pageSize=10". No range check is made, so zero or negative values pass
        // through.
        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));
        // Key order is accountId, accountKey, currPage, orderType, pageSize, which differs from
        // the order of the put calls above.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The bean stores currPage and pageSize as ints, so they reach the JSON as numbers while
        // the sign covers their decimal text.
        OrderByTypeBean orderByTypeBean = new OrderByTypeBean();
        orderByTypeBean.setOrderType(orderType);
        orderByTypeBean.setCurrPage(currPage);
        orderByTypeBean.setPageSize(pageSize);

        // Outer envelope: sign, account fields, and the inner bean as data.
        OrderByTypeBean orderByTypeBean1 = new OrderByTypeBean();
        orderByTypeBean1.setSign(encData);
        orderByTypeBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        orderByTypeBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        orderByTypeBean1.setData(orderByTypeBean);
        String json = new Gson().toJson(orderByTypeBean1);
        return signParas(json);
    }

    /**
     * Signs only the account fields and orderCode; for orderCode "A1" the string ends
     * "&orderCode=A1" before the constant is appended.
     */
    @Override
    public RequestBody selectOrderDetailParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The same class serves as both payload and envelope, as in the other methods.
        OrderDetailBean orderDetailBean = new OrderDetailBean();
        orderDetailBean.setOrderCode(orderCode);
        OrderDetailBean orderDetailBean1 = new OrderDetailBean();
        orderDetailBean1.setSign(encData);
        orderDetailBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        orderDetailBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        orderDetailBean1.setData(orderDetailBean);
        String json = new Gson().toJson(orderDetailBean1);
        return signParas(json);
    }

    /**
     * For the same orderCode the sign string equals the one built by selectOrderDetailParas; only
     * the bean class, and thus the JSON field set, differs.
     */
    @Override
    public RequestBody cancelOrderParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The inner bean receives only orderCode; the account fields go on the outer bean alone.
        CancelOrderBean cancelOrderBean = new CancelOrderBean();
        cancelOrderBean.setOrderCode(orderCode);
        CancelOrderBean cancelOrderBean1 = new CancelOrderBean();
        cancelOrderBean1.setSign(encData);
        cancelOrderBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        cancelOrderBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        cancelOrderBean1.setData(cancelOrderBean);
        String json = new Gson().toJson(cancelOrderBean1);
        return signParas(json);
    }

    /**
     * Same three-key sign string as the other orderCode-only methods, wrapped in
     * RefundTicketQueryBean.
     */
    @Override
    public RequestBody refundTicketQueryParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The inner bean gets orderCode; the outer bean gets the sign and account fields.
        RefundTicketQueryBean refundTicketQueryBean = new RefundTicketQueryBean();
        refundTicketQueryBean.setOrderCode(orderCode);
        RefundTicketQueryBean refundTicketQueryBean1 = new RefundTicketQueryBean();
        refundTicketQueryBean1.setSign(encData);
        refundTicketQueryBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        refundTicketQueryBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        refundTicketQueryBean1.setData(refundTicketQueryBean);
        String json = new Gson().toJson(refundTicketQueryBean1);
        return signParas(json);
    }

    /**
     * Same signing steps for orderCode alone, wrapped in RefundTicketDetailBean.
     */
    @Override
    public RequestBody refundTicketDetailParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The inner and outer beans are filled the same way as in refundTicketQueryParas.
        RefundTicketDetailBean refundTicketDetailBean = new RefundTicketDetailBean();
        refundTicketDetailBean.setOrderCode(orderCode);
        RefundTicketDetailBean refundTicketDetailBean1 = new RefundTicketDetailBean();
        refundTicketDetailBean1.setSign(encData);
        refundTicketDetailBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        refundTicketDetailBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        refundTicketDetailBean1.setData(refundTicketDetailBean);
        String json = new Gson().toJson(refundTicketDetailBean1);
        return signParas(json);
    }

    /**
     * Builds the same orderCode-only sign string, wrapped in RefundTicketConfirmBean.
     */
    @Override
    public RequestBody refundTicketConfirmParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The inner bean gets orderCode; the outer bean gets the sign and account fields.
        RefundTicketConfirmBean refundTicketConfirmBean = new RefundTicketConfirmBean();
        refundTicketConfirmBean.setOrderCode(orderCode);
        RefundTicketConfirmBean refundTicketConfirmBean1 = new RefundTicketConfirmBean();
        refundTicketConfirmBean1.setSign(encData);
        refundTicketConfirmBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        refundTicketConfirmBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        refundTicketConfirmBean1.setData(refundTicketConfirmBean);
        String json = new Gson().toJson(refundTicketConfirmBean1);
        return signParas(json);
    }

    /**
     * Signs electronState with the paging values; the keys iterate as accountId, accountKey,
     * currPage, electronState, pageSize.
     */
    @Override
    public RequestBody electronTicketQueryParas(String electronState, int currPage, int pageSize) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("electronState", electronState);
        // Ints are signed as text, e.g. "currPage=2", while the bean stores them as ints.
        sortedMap.put("currPage", String.valueOf(currPage));
        sortedMap.put("pageSize", String.valueOf(pageSize));
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        ElectronicTicketQueryBean electronicTicketQueryBean = new ElectronicTicketQueryBean();
        electronicTicketQueryBean.setElectronState(electronState);
        electronicTicketQueryBean.setCurrPage(currPage);
        electronicTicketQueryBean.setPageSize(pageSize);
        // Outer envelope holding the sign, the account fields and the inner query bean.
        ElectronicTicketQueryBean electronicTicketQueryBean1 = new ElectronicTicketQueryBean();
        electronicTicketQueryBean1.setSign(encData);
        electronicTicketQueryBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        electronicTicketQueryBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        electronicTicketQueryBean1.setData(electronicTicketQueryBean);
        String json = new Gson().toJson(electronicTicketQueryBean1);
        return signParas(json);
    }

    /**
     * Signs orderCode alone and wraps it in ElectronTicketDetailQueryBean.
     */
    @Override
    public RequestBody electronTicketDetailQueryParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // The inner bean gets orderCode; the outer bean gets the sign and account fields.
        ElectronTicketDetailQueryBean electronTicketDetailQueryBean = new ElectronTicketDetailQueryBean();
        electronTicketDetailQueryBean.setOrderCode(orderCode);
        ElectronTicketDetailQueryBean electronTicketDetailQueryBean1 = new ElectronTicketDetailQueryBean();
        electronTicketDetailQueryBean1.setSign(encData);
        electronTicketDetailQueryBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        electronTicketDetailQueryBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        electronTicketDetailQueryBean1.setData(electronTicketDetailQueryBean);
        String json = new Gson().toJson(electronTicketDetailQueryBean1);
        return signParas(json);
    }

    /**
     * Signs orderCode alone, like electronTicketDetailQueryParas, but wraps it in
     * ElectronTicketServiceDetailQueryBean.
     */
    @Override
    public RequestBody electronTicketServiceDetailQueryParas(String orderCode) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.DZ_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.DZ_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sb.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int i = sb.length();
        String paramStr = sb.toString();
        paramStr = paramStr.substring(0, i) + Protocol.STR_ENCRYPT_VALUE;
        String sign = EncryptUtil.getMD5(paramStr);
        String encData = EncryptUtil.encryptDataByPublicKey(sign.getBytes());
        // Despite the variable names, both beans here are ElectronTicketServiceDetailQueryBean
        // instances, so the JSON takes that class's fields.
        ElectronTicketServiceDetailQueryBean electronTicketDetailQueryBean = new ElectronTicketServiceDetailQueryBean();
        electronTicketDetailQueryBean.setOrderCode(orderCode);
        ElectronTicketServiceDetailQueryBean electronTicketDetailQueryBean1 = new ElectronTicketServiceDetailQueryBean();
        electronTicketDetailQueryBean1.setSign(encData);
        electronTicketDetailQueryBean1.setAccountId(Protocol.DZ_ACCOUNTID);
        electronTicketDetailQueryBean1.setAccountKey(Protocol.DZ_ACCOUNTKEY);
        electronTicketDetailQueryBean1.setData(electronTicketDetailQueryBean);
        String json = new Gson().toJson(electronTicketDetailQueryBean1);
        return signParas(json);
    }
}
