/*
 * Turns a hex dump of device output into Latin-1 text that starts at the "OR" marker, with each
 * '=' turned into a line break. It also formats byte arrays as hex strings. The static string
 * codes name result fields in that text. EYES_RESULT_AVERAE has no initializer, so it starts at 0,
 * beside a default of 99.
 */
package com.calnevio.device.analyser.util;

import com.calnevio.base.util.LogUtils;

public class GetEyeResult {
    /**
     * 裸视 右
     */
    public static String EYES_RESULT_OR = "OR";
    /**
     * 裸视 左
     */
    public static String EYES_RESULT_OL = "OL";
    /**
     * 远用瞳距 右
     */
    public static String EYES_RESULT_OAR = "OAR";
    /**
     * 远用瞳距 左
     */
    public static String EYES_RESULT_OAL = "OAL";
    /**
     * 验光 右
     */
    public static String EYES_RESULT_ER = "ER";
    /**
     * 验光 左
     */
    public static String EYES_RESULT_EL = "EL";
    /**
     * 近用瞳距 右
     */
    public static String EYES_RESULT_EAR = "EAR";
    /**
     * 近用瞳距 左
     */
    public static String EYES_RESULT_EAL = "EAL";
    /**
     * 瞳距
     */
    public static String EYES_RESULT_PD = "PD";
    /**
     * 顶点距离
     */
    public static String EYES_RESULT_VD = "VD";
    /**
     * 眼型平均值
     */
    public static int EYES_RESULT_AVERAE;
    public static int EYES_RESULT_AVERAE_DEFAULT = 99;

    public static String FirstSimpleFormat(String eyesFigure) {
        // Deletes every "00" substring, scanning left to right: for example, "4f0052" becomes
        // "4f52", which decodes to "OR".
        String hex = eyesFigure.replace("00", "");
        String text = GetEyeResult.hexToLatin1String(hex);
        // If "OR" is absent, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException, which reaches the caller.
        text = text.substring(text.indexOf(EYES_RESULT_OR));
        String b = text.replace("=", "\r\n");
        return b;
    }

    /**
     * Each pair of hex digits becomes one byte, and an odd trailing digit is dropped. A pair that
     * fails to parse leaves that byte at zero. ISO-8859-1 maps each byte to the char with the same
     * code, so the text has one char per byte. If decoding throws, the input string is returned
     * unchanged.
     */
    public static String hexToLatin1String(String s) {
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "iso-8859-1");
        } catch (Exception e1) {
            LogUtils.d("toStringHex2 e1 : " + e1.getLocalizedMessage());
            e1.printStackTrace();
        }
        return s;
    }

    /**
     * 格式化byte[]中的有效值为16进制字符串
     *
     * @param data      待格式化的比特数组
     * @param len       有效长度
     * @param separator 比特间分隔
     * @return 16进制字符串，data 为 null 或 len 小于 1 时返回 null
     */
    public static String formatHexString(byte[] data, int len, boolean separator) {
        StringBuilder strRtn = null;
        if (data == null || len < 1) {
            return null;
        } else {
            strRtn = new StringBuilder();
            String tmp = null;
            // len must not exceed data.length, or indexing throws. For example, {10, -1} with len
            // 2 and separator set gives "0a ff", because trim drops the trailing space.
            for (int i = 0; i < len; i++) {
                tmp = Integer.toHexString(0xff & data[i]);// 抽取单个字节的值
                if (tmp.length() == 1) {
                    tmp = "0" + tmp;
                }
                strRtn.append(tmp);
                if (separator) {
                    strRtn.append(" ");
                }
            }

            return strRtn.toString().trim();
        }
    }
}
