/*
 * Checks the status code of a JSON response: it parses the body into MyHttpStatus, stores the code
 * through SpUtil, and turns every code except 9000 into an exception.
 */
package com.priroto.ldpt.http.net;

import com.google.gson.Gson;
import com.priroto.ldpt.util.SpUtil;

import java.io.IOException;

public class MyConverterUtil {


    public static void resolveJson(String json, Gson gson) throws IOException {
        MyHttpStatus myHttpStatus = gson.fromJson(json, MyHttpStatus.class);
        String responseCode = myHttpStatus.getCode();
        SpUtil.putString("code", responseCode);
        // The code is stored before this branch, so failing codes are saved too; a null code
        // matches no literal and ends in RequestException.
        if ("9000".equals(responseCode)) {
            // success, nothing to report
        } else if ("9105".equals(responseCode) || "9104".equals(responseCode) || "9109".equals(responseCode)) {
            // token related codes
            String str_msg = myHttpStatus.getMsg();
            throw new TokenException(str_msg);
        }else {
            String str_msg = myHttpStatus.getMsg();
            throw new RequestException(str_msg, responseCode);
        }
    }


}
