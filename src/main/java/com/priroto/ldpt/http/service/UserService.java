/*
 * Builds the JSON request bodies for the user-account calls, such as login, registration,
 * verification codes, password and phone changes, feedback and version lookup. Each method follows
 * the same path. The fixed account id and key plus its own arguments go into a TreeMap, which
 * walks keys in sorted order. The pairs are joined as "&key=value", a suffix from Protocol is
 * appended, and the result is hashed with EncryptUtil.getMD5 and passed through
 * EncryptUtil.encryptDataByPublicKey to form the sign. The sign, the account fields and a nested
 * data bean are serialized by Gson and handed to signParas; methods share no state and may be
 * called in any order.
 */
package com.priroto.ldpt.http.service;

import android.util.Log;

import com.google.gson.Gson;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.bean.user.BindPhoneBean;
import com.priroto.ldpt.data.bean.user.ChangePassWordBean;
import com.priroto.ldpt.data.bean.user.ChangePassWordNoBean;
import com.priroto.ldpt.data.bean.user.ChangePhoneBean;
import com.priroto.ldpt.data.bean.user.LoginBean;
import com.priroto.ldpt.data.bean.user.PhoneLoginBean;
import com.priroto.ldpt.data.bean.user.RegisterBean;
import com.priroto.ldpt.data.bean.user.SendCodeBean;
import com.priroto.ldpt.data.bean.user.SuggestionBean;
import com.priroto.ldpt.data.bean.user.VerifyUserBean;
import com.priroto.ldpt.data.bean.user.VersionSearchBean;
import com.priroto.ldpt.util.EncryptUtil;
import com.priroto.ldpt.util.StringUtil;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.RequestBody;

/**
 * @description 登录  接口实现类
 */
public class UserService extends BaseService implements UserContract.Service {


    /**
     * Signs and wraps a version lookup. With versionNo "1.0" the joined string reads
     * &accountId=…&accountKey=…&versionNo=1.0. accountId sorts before accountKey because 'I'
     * precedes 'K' in String order.
     */
    @Override
    public RequestBody appVersionSearchParas(String versionNo) {
        final StringBuffer sf = new StringBuffer();
        // TreeMap orders keys by natural String order, which is case-sensitive, so the signed
        // string has a fixed field order whatever order the puts run in. A HashMap here could
        // iterate in another order and so produce a different sign.
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("versionNo", versionNo);
        // Every pair, the first included, is prefixed with "&", so the string starts with "&". A
        // null argument is appended as the text "null" by string concatenation.
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        // substring(0, length) spans the whole buffer, so the hashed input is the complete joined
        // string followed by Protocol.STR_ENCRYPT_VALUE.
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        // The hash string is turned into bytes with the platform default charset before
        // encryption, and the returned string becomes the sign field.
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        // The same bean type serves twice. This instance carries only the business field, and the
        // outer one below carries the sign, account id, account key and this object as data.
        VersionSearchBean data=new VersionSearchBean();
        data.setVersionNo(versionNo);
        VersionSearchBean versionSearchBean=new VersionSearchBean();
        versionSearchBean.setSign(sign);
        versionSearchBean.setAccountId(Protocol.CT_ACCOUNTID);
        versionSearchBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        versionSearchBean.setData(data);
        // Gson omits null fields by default, so a property left unset is absent from the JSON
        // rather than sent as null.
        return signParas(new Gson().toJson(versionSearchBean));
    }

    /**
     * Signs and wraps a feedback submission. The sorted order is accountId, accountKey, content,
     * email, name, phone, source, which differs from both the parameter order and the order of the
     * puts.
     */
    @Override
    public RequestBody suggestionParas(String name, String phone,
                                       String email, String content,String source) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("name", name);
        sortedMap.put("phone", phone);
        sortedMap.put("email", email);
        sortedMap.put("content", content);
        sortedMap.put("source", source);

        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        // All five fields go into the data bean unconditionally, while the signed string carries
        // the same values in key order.
        SuggestionBean data = new SuggestionBean();
        data.setName(name);
        data.setPhone(phone);
        data.setEmail(email);
        data.setContent(content);
        data.setSource(source);
        SuggestionBean suggestionBean =new SuggestionBean();
        suggestionBean.setSign(sign);
        suggestionBean.setAccountId(Protocol.CT_ACCOUNTID);
        suggestionBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        suggestionBean.setData(data);
        return signParas(new Gson().toJson(suggestionBean));
    }

    /**
     * Signs and wraps a username and password login. The signed string reads
     * &accountId=…&accountKey=…&loginName=…&password=…, and the same password value, as given, is
     * placed in the data bean.
     */
    @Override
    public RequestBody loginParas(String loginName, String password) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("loginName", loginName);
        sortedMap.put("password", password);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        // tempValue is the full joined string, kept in a variable only so that it can be hashed
        // together with the suffix on the next line.
        String tempValue=sf.toString().substring(0, length);
        String value = EncryptUtil.getMD5(tempValue +Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        LoginBean data=new LoginBean();
        data.setLoginName(loginName);
        data.setPassword(password);
        LoginBean loginBean=new LoginBean();
        loginBean.setSign(sign);
        loginBean.setAccountId(Protocol.CT_ACCOUNTID);
        loginBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        loginBean.setData(data);
        return signParas(new Gson().toJson(loginBean));
    }

    /**
     * Signs and wraps a registration. Keys sort as accountId, accountKey, password, phoneNo,
     * taskId, verifycode, and taskId and verifycode are passed through unchanged from the caller.
     */
    @Override
    public RequestBody registerParas(String password, String phoneNo, String taskId, String verifycode) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("password", password);
        sortedMap.put("phoneNo", phoneNo);
        sortedMap.put("taskId", taskId);
        sortedMap.put("verifycode", verifycode);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        RegisterBean data = new RegisterBean();
        data.setPassword(password);
        data.setPhoneNo(phoneNo);
        data.setTaskId(taskId);
        data.setVerifycode(verifycode);
        RegisterBean registerBean=new RegisterBean();
        registerBean.setSign(sign);
        registerBean.setAccountId(Protocol.CT_ACCOUNTID);
        registerBean.setAccountKey(Protocol.CT_ACCOUNTKEY);
        registerBean.setData(data);
        return signParas(new Gson().toJson(registerBean));
    }

    /**
     * Signs and wraps a request for a verification code. The sign covers the raw verifyCodeType
     * argument, while the data bean receives it only through the branch chain below.
     */
    @Override
    public RequestBody sendCodeParas(String phone, String verifyCodeType) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("phone", phone);
        sortedMap.put("verifyCodeType", verifyCodeType);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        // verifyCodeType must not be null, because the equals calls below would throw
        // NullPointerException. A value outside the five listed, such as "0003", leaves the bean's
        // type unset, although it is still part of the signed string.
        SendCodeBean data = new SendCodeBean();
        data.setPhone(phone);
        // only known verification code types are passed on
        if (verifyCodeType.equals("0001")){
            data.setVerifyCodeType("0001");
        }else if (verifyCodeType.equals("0007")){
            data.setVerifyCodeType("0007");
        }else if (verifyCodeType.equals("0002")){
            data.setVerifyCodeType("0002");
        }else if (verifyCodeType.equals("0005")){
            data.setVerifyCodeType("0005");
        }else if (verifyCodeType.equals("0004")){
            data.setVerifyCodeType("0004");
        }
        // The outer bean carries the account fields next to the sign, with the phone and type
        // nested under data.
        SendCodeBean sendCodeBeans=new SendCodeBean();
        sendCodeBeans.setSign(sign);
        sendCodeBeans.setAccountId(Protocol.CT_ACCOUNTID);
        sendCodeBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        sendCodeBeans.setData(data);
        return signParas(new Gson().toJson(sendCodeBeans));
    }

    /**
     * Signs and wraps a lookup by phone number. The joined string is the two account pairs
     * followed by &phoneNo=….
     */
    @Override
    public RequestBody verifyUserParas(String phoneNo) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("phoneNo", phoneNo);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        VerifyUserBean data = new VerifyUserBean();
        data.setPhoneNo(phoneNo);

        VerifyUserBean verifyUserBeans=new VerifyUserBean();
        verifyUserBeans.setSign(sign);
        verifyUserBeans.setAccountId(Protocol.CT_ACCOUNTID);
        verifyUserBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        verifyUserBeans.setData(data);
        return signParas(new Gson().toJson(verifyUserBeans));
    }

    /**
     * Signs and wraps a login by phone and code. Sorted keys come out as accountId, accountKey,
     * phoneNo, taskId, userSource, username, verifycode. userSource precedes username because
     * uppercase 'S' sorts before lowercase 'n'.
     */
    @Override
    public RequestBody phoneLoginParas(String phoneNo, String verifycode,
                                       String taskId, String userSource, String username) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("phoneNo", phoneNo);
        sortedMap.put("verifycode", verifycode);
        sortedMap.put("taskId", taskId);
        sortedMap.put("userSource", userSource);
        sortedMap.put("username", username);
        // blank values are left out of the signed string
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            // With an empty username, for example, the string becomes
            // &accountId=…&accountKey=…&phoneNo=…&taskId=…&userSource=…&verifycode=… with no
            // username pair. Log.i also writes each signed key to logcat.
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sf.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }
        int length = sf.length();
        String tempValue=sf.toString().substring(0, length);
        String value = EncryptUtil.getMD5(tempValue+ Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        // Unlike the signed string, the data bean receives every argument, blank or not. Gson
        // leaves a null one out of the JSON and sends an empty one as an empty string.
        PhoneLoginBean data = new PhoneLoginBean();
        data.setPhoneNo(phoneNo);
        data.setVerifycode(verifycode);
        data.setTaskId(taskId);
        data.setUserSource(userSource);
        data.setUsername(username);
        PhoneLoginBean phoneLoginBeans=new PhoneLoginBean();
        phoneLoginBeans.setSign(sign);
        phoneLoginBeans.setAccountId(Protocol.CT_ACCOUNTID);
        phoneLoginBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        phoneLoginBeans.setData(data);
        return signParas(new Gson().toJson(phoneLoginBeans));
    }

    /**
     * Signs and wraps a password reset by phone and code. The puts name verifycode before taskId,
     * but the TreeMap still orders taskId first, so the signed string ends &taskId=…&verifycode=….
     */
    @Override
    public RequestBody changePassWordNoParas(String password, String phoneNo,
                                             String taskId, String verifycode) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("password", password);
        sortedMap.put("phoneNo", phoneNo);
        sortedMap.put("verifycode", verifycode);
        sortedMap.put("taskId", taskId);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        ChangePassWordNoBean data = new ChangePassWordNoBean();
        data.setPhoneNo(phoneNo);
        data.setPassword(password);
        data.setVerifycode(verifycode);
        data.setTaskId(taskId);
        ChangePassWordNoBean changePassWordNoBeans=new ChangePassWordNoBean();
        changePassWordNoBeans.setSign(sign);
        changePassWordNoBeans.setAccountId(Protocol.CT_ACCOUNTID);
        changePassWordNoBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        changePassWordNoBeans.setData(data);
        return signParas(new Gson().toJson(changePassWordNoBeans));
    }

    /**
     * Signs and wraps a password change from the old value to the new one. Sorting puts
     * newPassword before oldPassword, the reverse of the parameter order.
     */
    @Override
    public RequestBody changePassWordParas(String oldPassword, String newPassword) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("oldPassword", oldPassword);
        sortedMap.put("newPassword", newPassword);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());
        ChangePassWordBean data = new ChangePassWordBean();
        data.setOldPassword(oldPassword);
        data.setNewPassword(newPassword);

        ChangePassWordBean changePassWordBeans=new ChangePassWordBean();
        changePassWordBeans.setSign(sign);
        changePassWordBeans.setAccountId(Protocol.CT_ACCOUNTID);
        changePassWordBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        changePassWordBeans.setData(data);
        return signParas(new Gson().toJson(changePassWordBeans));
    }

    /**
     * Signs and wraps a phone number change. Sorted keys are accountId, accountKey, newPhone,
     * oldPhone, password, taskId, verifycode, and as in phoneLoginParas blank values are skipped
     * when signing.
     */
    @Override
    public RequestBody changePhoneParas(String newPhone, String oldPhone,
                                        String taskId, String verifycode, String password) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("newPhone", newPhone);
        sortedMap.put("oldPhone", oldPhone);
        sortedMap.put("taskId", taskId);
        sortedMap.put("verifycode", verifycode);
        sortedMap.put("password", password);
        // blank values are left out of the signed string
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (StringUtil.isNotBlank(entry.getValue())) {
                System.out.println("sortedMap:" + entry.getKey());
                Log.i("键", entry.getKey());
                sf.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }

        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());

        // All five arguments are set on the data bean whether blank or not, so the JSON can carry
        // fields that the sign left out.
        ChangePhoneBean data = new ChangePhoneBean();
        data.setPassword(password);
        data.setVerifycode(verifycode);
        data.setTaskId(taskId);
        data.setNewPhone(newPhone);
        data.setOldPhone(oldPhone);

        ChangePhoneBean changePhoneBeans = new ChangePhoneBean();
        changePhoneBeans.setSign(sign);
        changePhoneBeans.setAccountId(Protocol.CT_ACCOUNTID);
        changePhoneBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        changePhoneBeans.setData(data);
        return signParas(new Gson().toJson(changePhoneBeans));
    }

    /**
     * Signs and wraps binding a phone number to an account. Unlike changePhoneParas, every pair is
     * signed, blank or not, so an empty taskId yields a literal "&taskId=" in the string.
     */
    @Override
    public RequestBody bindPhoneParas(String password, String phoneNo,
                                      String taskId, String verifycode) {
        final StringBuffer sf = new StringBuffer();
        SortedMap<String, String> sortedMap = new TreeMap<String, String>();
        sortedMap.put("accountKey", Protocol.CT_ACCOUNTKEY);
        sortedMap.put("accountId", Protocol.CT_ACCOUNTID);
        sortedMap.put("password", password);
        sortedMap.put("phoneNo", phoneNo);
        sortedMap.put("taskId", taskId);
        sortedMap.put("verifycode", verifycode);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            System.out.println("sortedMap:" + entry.getKey());
            sf.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        int length = sf.length();
        String value = EncryptUtil.getMD5(sf.toString().substring(0, length) + Protocol.STR_ENCRYPT_VALUE);
        String sign = EncryptUtil.encryptDataByPublicKey(value.getBytes());

        // Field order of the setters does not matter here, because the sign was already fixed from
        // the sorted map above.
        BindPhoneBean data = new BindPhoneBean();
        data.setPassword(password);
        data.setVerifycode(verifycode);
        data.setTaskId(taskId);
        data.setPhoneNo(phoneNo);
        BindPhoneBean bindPhoneBeans = new BindPhoneBean();
        bindPhoneBeans.setSign(sign);
        bindPhoneBeans.setAccountId(Protocol.CT_ACCOUNTID);
        bindPhoneBeans.setAccountKey(Protocol.CT_ACCOUNTKEY);
        bindPhoneBeans.setData(data);
        // The JSON text goes to signParas, and its RequestBody is returned unchanged.
        return signParas(new Gson().toJson(bindPhoneBeans));
    }

}
