/*
 * getMD5 and encryptDataByPublicKey work independently; the second parses the key from Protocol
 * anew on every call. Both wrap any checked exception in RuntimeException, so callers declare
 * nothing.
 */
package com.priroto.ldpt.util;

import android.util.Base64;

import com.priroto.ldpt.base.Protocol;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 请求签名用的加密工具：参数串取 MD5，再用 Protocol 中的 RSA 公钥加密
 */
public class EncryptUtil {

    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * MD5 摘要，32 位小写十六进制(字符串按 UTF-8 取字节)
     */
    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255 so it prints as two
                // digits: -1 gives "ff" and 10 gives "0a". The 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException("MD5 failed", e);
        }
    }

    /**
     * 用公钥加密(RSA/ECB/PKCS1Padding)，结果为不换行的 base64
     */
    public static String encryptDataByPublicKey(byte[] data) {
        try {
            byte[] keyBytes = Base64.decode(Protocol.RSA_PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            // With PKCS#1 padding the input can be at most the key length in bytes minus 11, which
            // is 245 for a 2048-bit key. The random padding makes each result differ even for the
            // same input.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("RSA encrypt failed", e);
        }
    }
}
