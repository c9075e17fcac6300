/*
 * Encrypts and decrypts strings with AES in CBC mode with ISO10126 padding, using the key and IV
 * held in the static fields. encrypt turns the cipher bytes into lowercase hex, and decrypt reads
 * that hex back into bytes before decrypting. decryptGetStuCard decrypts, parses the text as JSON
 * with the shared Gson, and returns the card id. Any failure on these paths returns an empty
 * string, not an exception.
 */
package com.calnevio.device.analyser.util;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.google.gson.Gson;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESSzUtils {
    public static boolean initialized = false;
    private static String KEY_ALGORITHM = "AES";
    private static String IV = "PLACEHOLDER_IV__";
    private static String MODE = "AES/CBC/ISO10126Padding";
    private static String KEY = "PLACEHOLDER_KEY_";

    public String encrypt(String originalContent) {
        try {
            Cipher cipher = Cipher.getInstance(MODE); // 创建密码器
            // The key and IV bytes use the platform default charset: the key must come to 16, 24
            // or 32 bytes and the IV to 16, or init throws and the method returns "".
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(), KEY_ALGORITHM),
                    new IvParameterSpec(IV.getBytes()));// 初始化
            byte[] output = cipher.doFinal(originalContent.getBytes());// 加密
            return parseByte2HexStr(output);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String decrypt(String contentStr) {
        try {
            byte[] content = toByte(contentStr);
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(), KEY_ALGORITHM),
                    AESSzUtils.generateIV(IV.getBytes()));
            byte[] output = cipher.doFinal(content);
            return new String(output);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * cipher.init accepts the IV either wrapped here or as the plain IvParameterSpec that encrypt
     * passes.
     */
    public static AlgorithmParameters generateIV(byte[] iv) throws Exception {
        AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
        params.init(new IvParameterSpec(iv));
        return params;
    }

    /**
     * Reads two hex digits per byte, e.g. "0aff" gives {10, -1}, because 255 narrows to -1; an odd
     * trailing digit is dropped, and a non-hex pair throws, which makes decrypt return "".
     */
    private static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer
                    .valueOf(hexString.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return result;
    }

    private static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "ff"; a
            // single digit such as "5" is padded to "05".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    static Gson gson = new Gson();

    public static String decryptGetStuCard(String encryptStuCard) {
        String clearText = decrypt(encryptStuCard);
        if (!TextUtils.isEmpty(clearText)) {
            try {
                ReturnInfo returnInfo = gson.fromJson(clearText, ReturnInfo.class);
                LogUtils.d("ReturnInfo : " + returnInfo);
                // Returns "" when decryption fails, when the JSON does not parse, or when Gson
                // yields null.
                if (returnInfo != null) {
                    return returnInfo.getCardId();
                }
            } catch (Exception ex) {

            }
        }

        return "";
    }
}
