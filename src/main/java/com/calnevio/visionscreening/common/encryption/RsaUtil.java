package com.calnevio.visionscreening.common.encryption;

import android.text.TextUtils;
import android.util.Base64;

import com.calnevio.base.util.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key. The key is not part of the app: it is read from
 * the setting RSA_PUBLIC_KEY (Base64 of the X.509 encoded key).
 */
public class RsaUtil {

    public static final String KEY_PUBLIC_KEY = "RSA_PUBLIC_KEY";

    public static PublicKey getPublicKey() throws Exception {
        String key = SPUtils.getInstance().getString(KEY_PUBLIC_KEY);
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("RSA public key not set");
        }
        byte[] encoded = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * RSA/ECB/PKCS1Padding, result in Base64 without line breaks.
     */
    public static String encryptByPublicKey(PublicKey publicKey, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
