/*
 * Builds signed JSON request bodies for nine order and e-ticket calls, all by the same steps. The
 * account key and id from Protocol go into a TreeMap with the call's arguments, and the pairs that
 * StringUtil.isNotBlank accepts are joined as &key=value in key order. Protocol.STR_ENCRYPT_VALUE
 * is appended, the result is hashed with MD5, and the hash is encrypted with the public key. The
 * arguments are then put in a data bean nested inside an outer bean of the same class, which
 * carries the sign and account fields. Gson serializes the outer bean, and the inherited signParas
 * turns that JSON into the RequestBody.
 */
package com.priroto.ldpt.http.service;

import android.util.Log;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.CTOrderContract;
import com.priroto.ldpt.data.bean.ct.CTRefundTicketQueryBean;
import com.priroto.ldpt.data.bean.ct.GetRuleInfoBean;
import com.priroto.ldpt.data.bean.ct.OrderCancelBean;
import com.priroto.ldpt.data.bean.ct.OrderDetailBean;
import com.priroto.ldpt.data.bean.ct.OrderListBean;
import com.priroto.ldpt.data.bean.ct.OrderRefundBean;
import com.priroto.ldpt.data.bean.ct.ReviseOrderBean;
import com.priroto.ldpt.data.bean.ct.SelectElectronicTicketBean;
import com.priroto.ldpt.data.bean.ct.SelectElectronicTicketDetailBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

public class CTOrderService extends BaseService implements CTOrderContract.Service {

    /**
     * Signs accountId, accountKey, orderCode and refundType; with all four present the joined
     * string reads &accountId=…&accountKey=…&orderCode=…&refundType=…, because String order puts
     * 'I' before 'K'.
     */
    @Override
    public RequestBody refundTicketQueryParas(String orderCode,String refundType) {
        StringBuffer sb = new StringBuffer();
        // TreeMap iterates in natural String order, and that order fixes the order the pairs are
        // joined in, whatever order the put calls use; with a hash-ordered map the signed string
        // could change from run to run.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("orderCode", orderCode);
        sortedMap.put("refundType", refundType);


        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            // Values rejected here drop out of the signed string only; the data bean below is
            // still given every argument as passed.
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                // Each pair, the first one included, is prefixed with '&', so the joined string
                // starts with '&', and that leading '&' is part of what gets hashed.
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        // MD5 of the sorted parameters plus the shared value, then encrypted with the public key
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        // The MD5 result string is turned into bytes with the platform default charset before it
        // is encrypted.
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        // The same bean class is used twice: this instance holds only the call arguments and
        // becomes the nested data, while the outer instance holds the sign and account fields.
        CTRefundTicketQueryBean data = new CTRefundTicketQueryBean();
        data.setOrderCode(orderCode);
        data.setRefundType(refundType);
        CTRefundTicketQueryBean bean = new CTRefundTicketQueryBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        // A fresh default Gson is used, so any null bean fields are left out of the JSON.
        String param = new Gson().toJson(bean);
        // signParas comes from BaseService and produces the RequestBody returned to the caller.
        return signParas(param);
    }

    /**
     * Uses the same steps with one argument: a queryType of Q yields
     * &accountId=…&accountKey=…&queryType=Q before the shared value is appended.
     */
    @Override
    public RequestBody getRuleInfoParas(String queryType) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("queryType", queryType);


        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        GetRuleInfoBean data = new GetRuleInfoBean();
        data.setQueryType(queryType);
        GetRuleInfoBean bean = new GetRuleInfoBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * Signs orderNo and remark along with the account fields. A remark that StringUtil.isNotBlank
     * rejects is left out of the sign but still set on the data bean.
     */
    @Override
    public RequestBody orderCancelParas(String orderNo,String remark) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("orderNo",orderNo);
        sortedMap.put("remark",remark);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        OrderCancelBean data = new OrderCancelBean();
        data.setOrderNo(orderNo);
        data.setRemark(remark);
        OrderCancelBean bean = new OrderCancelBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * The key order for signing is accountId, accountKey, orderNo, orderStatus, page, pageSize,
     * queryDate. This differs from the put order because 'N' sorts before 'S' and "page" is a
     * prefix of "pageSize".
     */
    @Override
    public RequestBody getOrderListParas(String orderNo, String queryDate,String orderStatus,int page,int pageSize) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("orderNo",orderNo);
        sortedMap.put("queryDate",queryDate);
        sortedMap.put("orderStatus",orderStatus);
        // String.valueOf always yields a digit string such as "0" or "-1" for page and pageSize;
        // the data bean gets them as ints.
        sortedMap.put("page",String.valueOf(page));
        sortedMap.put("pageSize",String.valueOf(pageSize));

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        OrderListBean data = new OrderListBean();
        data.setOrderNo(orderNo);
        data.setQueryDate(queryDate);
        data.setOrderStatus(orderStatus);
        data.setPage(page);
        data.setPageSize(pageSize);
        OrderListBean bean = new OrderListBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * The signed order is accountId, accountKey, orderNo, orderStatus, queryDate,
     * refundSerialNumber. The data setters below run in a different order, which has no effect on
     * the sign.
     */
    @Override
    public RequestBody getOrderDetailParas(String orderNo, String queryDate, String orderStatus, String refundSerialNumber) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("orderNo",orderNo);
        sortedMap.put("queryDate",queryDate);
        sortedMap.put("orderStatus",orderStatus);
        sortedMap.put("refundSerialNumber",refundSerialNumber);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        OrderDetailBean data = new OrderDetailBean();
        data.setOrderNo(orderNo);
        data.setOrderStatus(orderStatus);
        data.setQueryDate(queryDate);
        data.setRefundSerialNumber(refundSerialNumber);
        OrderDetailBean bean = new OrderDetailBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * Signs in the order accountId, accountKey, channelOrderCode, originalOrderCode,
     * scheduleDetailId, since 'c' sorts before 'o' and 'o' before 's', even though
     * originalOrderCode is put first.
     */
    @Override
    public RequestBody reviseOrderParas(String originalOrderCode, String channelOrderCode, String scheduleDetailId) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("originalOrderCode",originalOrderCode);
        sortedMap.put("channelOrderCode",channelOrderCode);
        sortedMap.put("scheduleDetailId",scheduleDetailId);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        ReviseOrderBean data = new ReviseOrderBean();
        data.setOriginalOrderCode(originalOrderCode);
        data.setChannelOrderCode(channelOrderCode);
        data.setScheduleDetailId(scheduleDetailId);
        ReviseOrderBean bean = new ReviseOrderBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * The signed order is accountId, accountKey, isRefundInsurance, orderNo, refundServiceCharge,
     * refundType, remark. "refundS…" sorts before "refundT…", and both sort before "remark"
     * because 'f' comes before 'm'.
     */
    @Override
    public RequestBody orderRefundParas(String orderNo, String refundServiceCharge, String remark, String isRefundInsurance, String refundType) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("orderNo",orderNo);
        sortedMap.put("refundServiceCharge",refundServiceCharge);
        sortedMap.put("remark",remark);
        // isRefundInsurance is a String here, so it is signed and sent exactly as the caller
        // spells it.
        sortedMap.put("isRefundInsurance",isRefundInsurance);
        sortedMap.put("refundType",refundType);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        OrderRefundBean data = new OrderRefundBean();
        data.setOrderNo(orderNo);
        data.setRefundServiceCharge(refundServiceCharge);
        data.setRemark(remark);
        data.setIsRefundInsurance(isRefundInsurance);
        data.setRefundType(refundType);
        OrderRefundBean bean = new OrderRefundBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * currPage and pageSize become digit strings for signing, giving
     * &accountId=…&accountKey=…&currPage=1&pageSize=20 for arguments 1 and 20, and are set as ints
     * on the data bean.
     */
    @Override
    public RequestBody selectElectronicTicketParas(int currPage, int pageSize) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("currPage",String.valueOf(currPage));
        sortedMap.put("pageSize",String.valueOf(pageSize));

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        SelectElectronicTicketBean data = new SelectElectronicTicketBean();
        data.setCurrPage(currPage);
        data.setPageSize(pageSize);
        SelectElectronicTicketBean bean = new SelectElectronicTicketBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

    /**
     * Signs in the order accountId, accountKey, orderCode, ticketNo. An orderCode or ticketNo
     * rejected as blank still reaches the data bean but is not part of the sign.
     */
    @Override
    public RequestBody selectElectronicTicketDetailParas(String orderCode, String ticketNo) {
        StringBuffer sb = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("orderCode",orderCode);
        sortedMap.put("ticketNo",ticketNo);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        int i = sb.length();
        String signStr = sb.toString().substring(0, i);
        String md5sign = signStr + Protocol.STR_ENCRYPT_VALUE;
        String sign_data = EncryptUtil.getMD5(md5sign);
        String sign = EncryptUtil.encryptDataByPublicKey(sign_data.getBytes());
        SelectElectronicTicketDetailBean data = new SelectElectronicTicketDetailBean();
        data.setOrderCode(orderCode);
        data.setTicketNo(ticketNo);
        SelectElectronicTicketDetailBean bean = new SelectElectronicTicketDetailBean();
        bean.setSign(sign);
        bean.setAccountId(Protocol.CT_ACCOUNTID);
        bean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bean.setData(data);
        String param = new Gson().toJson(bean);
        return signParas(param);
    }

}
