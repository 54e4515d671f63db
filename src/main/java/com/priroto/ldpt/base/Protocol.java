package com.priroto.ldpt.base;

import com.priroto.ldpt.data.model.dz.SelectDepartDateAndStationModel;

import java.util.List;
import java.util.Map;

/**
 * 接口协议相关的常量和全局共享数据
 * CT_* 为长途客票(ct)接口的账号，DZ_* 为定制巴士(dz)接口的账号；每个请求的签名都会带上账号，
 * 排序拼接后的参数串末尾再拼上 STR_ENCRYPT_VALUE 取 MD5，最后用 RSA_PUBLIC_KEY 加密。
 */
public class Protocol {

    /**
     * 服务器地址，默认指向本机；系统属性 "ldpt.server" 可以覆盖(测试时指向进程内的服务器)。
     * RetrofitManager 发现它变了会重新创建 Retrofit。
     */
    public static String BASE_URL = System.getProperty("ldpt.server", "http://127.0.0.1:8080/");

    /**
     * true 为正式环境；false 为 UAT 环境，版本号后面显示 "_UAT"
     */
    public static boolean typeUrl = false;

    /**
     * 银联支付模式："00" 正式环境，"01" 测试环境
     */
    public static String yinLian_type = "01";

    //长途客票账号
    public static final String CT_ACCOUNTID = "ldpt_ct_app";
    public static final String CT_ACCOUNTKEY = "ct7f3a9c2e51d84b06";

    //定制巴士账号
    public static final String DZ_ACCOUNTID = "ldpt_dz_app";
    public static final String DZ_ACCOUNTKEY = "dz4b8e1d6a92c07f35";

    //签名时拼在参数串末尾的密钥
    public static final String STR_ENCRYPT_VALUE = "ldpt2019signkey";

    /**
     * 签名用的 RSA 公钥(X.509，base64)
     */
    public static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx6B4P/nFpvF5NNVWm/KXgNKJJkXQwm+Cwp9bRBifBIWk3ffSH+AFFFpnTOVXCeCt6a0Jb8GtSCOboKZ0/cP2DxexPHNywU8jNMs9EPxxyVJa8tWnjxEsKTcbg7NxQIODpYPMiMIvxYUyquo7XMYQRYYiM8Nm0Hw3ZSgBn5vCZm1mzlpnlM5+Jz5EOe/ENIaarjpzr6KSEe/KYog9Iy6OtI3xOqo9OQgMXCzvXWWkotGXRvTCCGlK05FkCvTeDIs+MWrZSV+u/jTUfVFMAZJmXQwOWSb5XFF9eimVVibMZrxJAuWZHIBymj7cpZrFAAz2KchS7qSH5jLAqqdkRRqXbwIDAQAB";

    //可售票的截止日期
    public static String saleDate;

    //活动id
    public static String actionId;

    //定制巴士班次列表的发车日期和上车站点
    public static List<String> list_time;
    public static Map<Integer, List<SelectDepartDateAndStationModel.AepartDate>> map_time;
    public static List<String> list_start_station;
    public static Map<Integer, List<SelectDepartDateAndStationModel.AboardStation>> map_start_station;
}
