package com.quavafen.stepaward.business.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs device values for request parameters and encrypts reported values (AES/CBC, Base64).
 */
public class CryptoUtils {
    private static final CryptoUtils instance = new CryptoUtils();
    /**
     * The app's report key, the one TrafficRewardManager passes; also the IV.
     */
    private static final String reportKey = "YOUR_ENCRYPT_KEY";

    public static CryptoUtils getInstance() {
        return instance;
    }

    /**
     * SHA-1 of the text, as lower-case hex.
     */
    public String sign(String text, String charset) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(charset));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public String encrypt(String text, String charset) throws Exception {
        return encrypt(text, charset, reportKey, reportKey);
    }

    public String encrypt(String text, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(charset), "AES"),
                new IvParameterSpec(iv.getBytes(charset)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(charset)), Base64.NO_WRAP);
    }
}
