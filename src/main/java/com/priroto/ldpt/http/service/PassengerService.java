/*
 * Builds signed OkHttp request bodies for listing, adding, deleting and updating passengers. Each
 * method sorts Protocol.CT_ACCOUNTKEY, Protocol.CT_ACCOUNTID and its arguments by key in a
 * TreeMap, joins them as "&key=value" and appends Protocol.STR_ENCRYPT_VALUE. It then applies
 * EncryptUtil.getMD5 and passes the digest bytes to EncryptUtil.encryptDataByPublicKey to get the
 * sign. The sign, the account pair and an inner data bean are wrapped in an outer bean of the same
 * class, written as JSON by Gson and turned into the body by the inherited signParas. None of
 * these loops skip blank values, so every argument is part of the signed text.
 */
package com.priroto.ldpt.http.service;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.PassengerContract;
import com.priroto.ldpt.data.bean.passenger.AddPassengerBean;
import com.priroto.ldpt.data.bean.passenger.DeletePassengerBean;
import com.priroto.ldpt.data.bean.passenger.PassengerListBean;
import com.priroto.ldpt.data.bean.passenger.UpdatePassengerBean;
import com.priroto.ldpt.util.EncryptUtil;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

public class PassengerService extends BaseService implements PassengerContract.Service {


    /**
     * 乘客列表
     * 没参数
     */
    @Override
    public RequestBody PassengerListParas(){

        // With only the two account entries, the signed text is "&accountId=…&accountKey=…" plus
        // Protocol.STR_ENCRYPT_VALUE; accountId comes first because 'I' sorts before 'K'.
        StringBuffer sb = new StringBuffer();
        SortedMap<String,String> sortedMap = new TreeMap<String,String>();
        sortedMap.put("accountKey",Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId",Protocol.CT_ACCOUNTID);



        for (Map.Entry<String,String> entry : sortedMap.entrySet()){
            System.out.println("sortedMap:"+entry.getKey());
            sb.append("&"+entry.getKey() + "=" + entry.getValue());
        }

        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0,i)+ Protocol.STR_ENCRYPT_VALUE).getBytes());


        // The data bean stays empty but is still attached, so Gson writes a data member as an
        // empty object next to the sign and account fields.
        PassengerListBean bean = new PassengerListBean();

        PassengerListBean baseBean = new PassengerListBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();


        return signParas(gson.toJson(baseBean));
    }

    /**
     * 添加乘客
     */
    @Override
    public RequestBody PassengerAddParas(String name,String phone,String certType,String certCode){

        // The keys are signed in the order accountId, accountKey, certCode, certType, name, phone,
        // whatever order the puts below use.
        StringBuffer sb = new StringBuffer();
        SortedMap<String,String> sortedMap = new TreeMap<String,String>();
        sortedMap.put("accountKey",Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId",Protocol.CT_ACCOUNTID);

        sortedMap.put("name",name);
        sortedMap.put("phone",phone);
        sortedMap.put("certType",certType);
        sortedMap.put("certCode",certCode);


        // A null argument is joined as the text "null" rather than omitted, so it still takes part
        // in the sign.
        for (Map.Entry<String,String> entry : sortedMap.entrySet()){
            System.out.println("sortedMap:"+entry.getKey());
            sb.append("&"+entry.getKey() + "=" + entry.getValue());
        }

        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0,i)+ Protocol.STR_ENCRYPT_VALUE).getBytes());


        AddPassengerBean bean = new AddPassengerBean();

        // The order of these setters does not matter; only the signed text depends on key order.
        bean.setName(name);
        bean.setPhone(phone);
        bean.setCertCode(certCode);
        bean.setCertType(certType);


        AddPassengerBean baseBean = new AddPassengerBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();


        return signParas(gson.toJson(baseBean));
    }


    /**
     * 删除乘客
     */
    @Override
    public RequestBody PassnegerDeleteParas(String passengerId){

        // The only business key, passengerId, sorts after both account keys, giving
        // "&accountId=…&accountKey=…&passengerId=…".
        StringBuffer sb = new StringBuffer();
        SortedMap<String,String> sortedMap = new TreeMap<String,String>();
        sortedMap.put("accountKey",Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId",Protocol.CT_ACCOUNTID);

        sortedMap.put("passengerId",passengerId);


        for (Map.Entry<String,String> entry : sortedMap.entrySet()){
            System.out.println("sortedMap:"+entry.getKey());
            sb.append("&"+entry.getKey() + "=" + entry.getValue());
        }

        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0,i)+ Protocol.STR_ENCRYPT_VALUE).getBytes());


        DeletePassengerBean bean = new DeletePassengerBean();
        bean.setPassengerId(passengerId);

        DeletePassengerBean baseBean = new DeletePassengerBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();


        return signParas(gson.toJson(baseBean));
    }

    /**
     * 修改乘客
     */
    @Override
    public RequestBody PassengerUpdateParas(String passengerId,String name,String phone,String certType,String certCode){

        // The signed order is accountId, accountKey, certCode, certType, name, passengerId, phone;
        // passengerId falls between name and phone because 'a' sorts before 'h'.
        StringBuffer sb = new StringBuffer();
        SortedMap<String,String> sortedMap = new TreeMap<String,String>();
        sortedMap.put("accountKey",Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId",Protocol.CT_ACCOUNTID);

        sortedMap.put("passengerId",passengerId);
        sortedMap.put("name",name);
        sortedMap.put("phone",phone);
        sortedMap.put("certType",certType);
        sortedMap.put("certCode",certCode);


        for (Map.Entry<String,String> entry : sortedMap.entrySet()){
            System.out.println("sortedMap:"+entry.getKey());
            sb.append("&"+entry.getKey() + "=" + entry.getValue());
        }

        int i = sb.length();
        String str = EncryptUtil.encryptDataByPublicKey(EncryptUtil.getMD5(sb.toString().substring(0,i)+ Protocol.STR_ENCRYPT_VALUE).getBytes());


        UpdatePassengerBean bean = new UpdatePassengerBean();

        bean.setPassengerId(passengerId);
        bean.setName(name);
        bean.setPhone(phone);
        bean.setCertCode(certCode);
        bean.setCertType(certType);


        // As in the other methods, the envelope reuses the data bean's class, and only its sign,
        // account and data members are set.
        UpdatePassengerBean baseBean = new UpdatePassengerBean();

        baseBean.setSign(str);
        baseBean.setAccountId(Protocol.CT_ACCOUNTID);
        baseBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        baseBean.setData(bean);

        Gson gson = new Gson();


        return signParas(gson.toJson(baseBean));
    }
}
