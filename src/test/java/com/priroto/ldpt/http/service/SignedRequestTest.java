/*
 * Checks the envelope that UserService builds for a version search: the JSON content type, the
 * accountId and accountKey fields, and data. It then rebuilds the expected signature with md5Hex
 * and compares it with the sign field decrypted by decrypt.
 */
package com.priroto.ldpt.http.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priroto.ldpt.base.Protocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

/**
 * The envelope a real service builds: {sign, accountId, accountKey, data}, sent as JSON, where
 * sign = RSA(MD5("&k=v..." sorted + STR_ENCRYPT_VALUE)) and only the private key can read it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    @Test
    public void appVersionSearchEnvelopeIsSignedOverSortedKeys() throws Exception {
        RequestBody body = new UserService().appVersionSearchParas("1.2.2");

        assertEquals("application/json; charset=utf-8", String.valueOf(body.contentType()));
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        JsonObject json = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        assertEquals(Protocol.CT_ACCOUNTID, json.get("accountId").getAsString());
        assertEquals(Protocol.CT_ACCOUNTKEY, json.get("accountKey").getAsString());
        assertEquals("1.2.2", json.getAsJsonObject("data").get("versionNo").getAsString());

        // The keys come in sorted order, each one prefixed with "&", and STR_ENCRYPT_VALUE is
        // appended with no separator. For example, "&accountId=A&accountKey=K&versionNo=1.2.2"
        // followed by that value.
        String signed = "&accountId=" + Protocol.CT_ACCOUNTID
                + "&accountKey=" + Protocol.CT_ACCOUNTKEY
                + "&versionNo=1.2.2" + Protocol.STR_ENCRYPT_VALUE;
        assertEquals(md5Hex(signed), decrypt(json.get("sign").getAsString()));
    }

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the digest as positive. It drops leading zero bytes,
        // which "%032x" restores by padding to 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String decrypt(String base64) throws Exception {
        String keyText;
        // The "\\A" delimiter reads the whole resource as one token. The MIME decoder accepts line
        // breaks in the PKCS#8 key text, while sign is decoded with the basic decoder.
        try (InputStream in = SignedRequestTest.class.getResourceAsStream("/rsa_private_key.b64")) {
            keyText = new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim();
        }
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(keyText)));
        // The padding must match the scheme used to encrypt sign, or doFinal fails.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }
}
