package com.calnevio.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtil {

    /**
     * Key shared with the server; the real one is not part of the sources (placeholder).
     */
    private static final String KEY = "YOUR_SIGNATURE_3DES_KEY";

    /**
     * The current time in milliseconds, 3DES (ECB, PKCS5) encrypted and Base64 encoded; sent as
     * the request signature.
     */
    public static String DesCurrentTime() {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 24);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            byte[] data = cipher.doFinal(String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("DesCurrentTime : " + e);
            return "";
        }
    }
}
