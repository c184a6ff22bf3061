// Stand-in for the base library's EncryptUtils, which signs the device id for request headers.
// sign() is the Base64 of the text's bytes, so the replacement server can read the value back;
// signWithKey() is the same when the key is empty (as at every call in the tree), else the Base64
// of the text encrypted with AES/CBC/PKCS5Padding under that key and iv.
package com.quavafen.base.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    private static final EncryptUtils instance = new EncryptUtils();

    public static EncryptUtils getInstance() {
        return instance;
    }

    public String sign(String text, String charset) {
        return Base64.encodeToString(text.getBytes(Charset.forName(charset)), Base64.NO_WRAP);
    }

    public String signWithKey(String text, String charset, String key, String iv) {
        if (TextUtils.isEmpty(key)) {
            return sign(text, charset);
        }
        Charset cs = Charset.forName(charset);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(cs), "AES"), new IvParameterSpec(iv.getBytes(cs)));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(cs)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
