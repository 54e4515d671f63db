/*
 * Converts between Java objects and JSON text with Jackson. It bridges to fastjson JSONObject and
 * JSONArray by serializing with Jackson and reparsing the text with fastjson. It also flattens a
 * fastjson object into key=value strings: doJsonTOarray walks the tree through propertyFilter and
 * its two helpers, and sortStringArray orders and joins the result.
 */
package com.priroto.ldpt.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class JsonUtil {
    private final static ObjectMapper mapper = new ObjectMapper();

    /**
     * 解析JSON字符串
     *
     * @param content
     * @param valueType
     * @return
     */
    public static <T> T parse(String content, Class<T> valueType) {
        // Any IOException, including one from malformed input, becomes an unchecked
        // RuntimeException whose message contains the whole input string.
        try {
            return mapper.readValue(content, valueType);
        } catch (IOException e) {
            throw new RuntimeException("解析JSON字符串" + content + "报错：", e);
        }
    }

    /**
     * 组装JSON字符串
     *
     * @return
     */
    public static String assemble(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            throw new RuntimeException("组装JSON字符串报错：", e);
        }
    }
    /**
     * Sorts the caller's list in place, then puts an ampersand before every element. For example,
     * ["b=2","a=1"] gives "&a=1&b=2", and an empty list gives an empty string.
     */
    public static String sortStringArray(List<String> array){
        Collections.sort(array);
        StringBuffer sb = new StringBuffer();

        for(String a: array){
            sb.append("&"+a);
        }
        return sb.toString();
    }

    public static List<String> doJsonTOarray(JSONObject json){
        // Removes the sign entry from the caller's own object before flattening.
        json.remove("sign");
        List<String> array = new ArrayList<String>();
        propertyFilter(null, json, array);
        return array;
    }
    /**
     * Nested objects contribute their own keys with no parent prefix, and array elements reuse the
     * array's key. For example, {"a":1,"b":{"c":"x"},"d":[2,3]} yields a=1, c=x, d=2 and d=3, in
     * key iteration order. Null values and values whose text is empty are skipped.
     */
    private static void propertyFilter(String key,Object value,List<String> array){

        if(value==null){return ;}
        if(value instanceof JSONObject){
            jsonObjectPropertyFilter(key, (JSONObject)value, array);
        }else if(value instanceof JSONArray){
            jsonArrayPropertyFilter(key,(JSONArray)value, array);
        }else if(value!=null&&value.toString().length()>0){
            array.add(key.trim()+"="+value);
        }
    }
    private static void jsonArrayPropertyFilter(String key,JSONArray value,List<String> array){
        if(value.size()<1){return;}
        for(Object object:value){
            propertyFilter(key,object,array);
        }
    }
    private static void jsonObjectPropertyFilter(String key,JSONObject value,List<String> array){
        if(value==null){return;}
        Set<String> jsonSet = value.keySet();
        for(String k:jsonSet){
            propertyFilter(k, value.get(k), array);
        }
    }

    /**
     * JSON数据转换为对象
     *
     * @param jsonStr
     * @param obj 需要转换对象
     * @return
     */
    public static <T> Object JSONToObj(String jsonStr,Class<T> obj) {  
        ObjectMapper mapper = new ObjectMapper();  
        try {
            // Unlike parse, this prints any failure and returns null instead of throwing.
            return mapper.readValue(jsonStr, obj);
        } catch (Exception e) {  
            e.printStackTrace();
        }  
        return null;  
    }
    /**
     * 对象转换为JSONObject
     *
     * @param <T>
     * @param obj
     * @return
     */
    public static <T> JSONObject objectToJson(T obj) throws JSONException, IOException {  
        ObjectMapper mapper = new ObjectMapper();  
        String jsonStr = "";  
        try {  
            jsonStr = mapper.writeValueAsString(obj);  
        } catch (IOException e) {  
        	// Serialization errors reach the caller here.
        	throw e;
        }
        return JSONObject.parseObject(jsonStr);
    }
    /**
     * 对象转换为JSONArray
     *
     * @param <T>
     * @param obj
     * @return
     */
    public static <T> JSONArray objectToJsonArray(T obj) {
        ObjectMapper mapper = new ObjectMapper();
        String jsonStr = "";
        try {
            jsonStr = mapper.writeValueAsString(obj);
        } catch (Exception e) {
            throw new RuntimeException("组装JSON字符串报错：", e);
        }
        return JSONArray.parseArray(jsonStr);
    }
}
