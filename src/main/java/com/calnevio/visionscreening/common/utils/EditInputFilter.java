/*
 * Limits an EditText to a non-negative decimal with at most one point and one digit after it. It
 * returns the text to insert, or an empty string to reject the edit. The final step parses the
 * would-be text with Double.parseDouble, so pasted text like 1.2.3 passes the digit-and-point
 * pattern but is rejected.
 */
package com.calnevio.visionscreening.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字输入控制处理类
 */
public class EditInputFilter implements InputFilter {
    Pattern p = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";
    public static final int POINTER_LENGTH = 1;

    /**
     * 小数转换算法
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int
            dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        ////验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            if (dstart == 0 && destText.indexOf(POINTER) == POINTER_LENGTH) {
                // Deleting the digit before the point in text like 5.3 inserts 0 instead, giving
                // 0.3 rather than .3.
                return "0";
            }
            return "";
        }
        //验证输入
        Matcher matcher = p.matcher(source);
        if (destText.contains(POINTER)) {
            //验证数字小数
            if (!matcher.matches()) {
                return "";
            }
            //验证数字为整数点,整数点前不能添加整数点.
            if (POINTER.equals(source)) return "";
            //原文长度（整数+点）
            int len = destText.indexOf(POINTER);
            //如果(文本长度-点位置)>1，说明小数点后已有数字了
            if (destText.trim().length() - len > POINTER_LENGTH) {
                //小数点后的输入需要过滤
                if (dstart > len) return "";
            }
        } else {
            //验证数字,最高位入第一位点并修改值
            if (!matcher.matches()) {
                return "";
            }
            //验证数字为整数点,整数点前只能添加一个整数点.
            if (POINTER.equals(source)) {
                if (dstart == 0) return "0.";
            }
            //当0后连续插入数字，只能插在0后
            if ("0".equals(source)) {
                if (dstart == 0) return "0";
            }
        }
        //不同情况处理
        try {
            Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dstart, destText
                    .length()));
        } catch (NumberFormatException e) {
            return "";
        }
        return sourceText;
    }
}
