package com.calnevio.visionscreening.common.encryption;

import android.util.Base64;

import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the app's public key, shipped as the resource rsa_public_key (Base64 of the X.509 encoded key).
 */
public class RsaUtil {

    public static PublicKey getPublicKey() throws Exception {
        byte[] encoded = Base64.decode(Utils.getStringRes(R.string.rsa_public_key), Base64.DEFAULT);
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
