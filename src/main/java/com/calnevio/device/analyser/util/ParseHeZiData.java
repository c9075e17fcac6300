/*
 * Entry points for device text: most methods hand the text to ParseMachineUtils.readPrintout and
 * turn the multi-reading entity into a single bean or one test-eye value. The Fkr710 methods first
 * cut the reply into frames with FKR710_FRAME and parse each eye's body with that eye as default,
 * so unmarked reading lines count for it. Results are null when no reading was found, and most
 * methods log them at debug level.
 */
package com.calnevio.device.analyser.util;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.EyeResultEntity;
import com.calnevio.device.analyser.entity.OrEyes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 经蓝牙盒子（HZ）转发的验光仪文本，以及法里奥710的应答。
 * 天乐（62）、佳乐普/海威驰 8800（63、64）、法里奥8900（66）、尼德克（57）都是打印文本，格式见 ParseMachineUtils。
 * 法里奥710（65）的应答为 "#!&lt;REFRnn" 或 "#!&lt;REFLnn" 加测量文本再加 "#!&gt;"，REFR 为右眼、REFL 为左眼，
 * 测量文本每行 "球镜 柱镜 轴位"，可带 "AVG …"、"SE …"、"PD …" 行。
 */
public class ParseHeZiData {
    /**
     * Group 1 is the eye letter and group 2 the body up to the closing "#!>" or the end of input,
     * skipping an optional two-digit number; DOTALL lets the body span lines. For "#!<REFR01 -1.25
     * -0.50 180\r\n#!>" the body is " -1.25 -0.50 180\r\n". A frame with no closing marker runs to
     * the end of the input, taking any later frame into its body.
     */
    private static final Pattern FKR710_FRAME = Pattern.compile("REF([RL])(?:\\d{2})?(.*?)(?:#!>|$)", Pattern.DOTALL);

    public static EyeResultBean parseTianle(String text) {
        return parseSingle("Tianle", text);
    }

    public static OrEyes parseTianleTestEye(String text) {
        return ParseMachineUtils.toTestEye(ParseMachineUtils.readPrintout(text, ParseMachineUtils.EYE_NONE));
    }

    public static EyeResultBean parseJiaLePu8800(String text) {
        return parseSingle("JiaLePu8800", text);
    }

    public static EyeResultBean parseFkr8900(String text) {
        return parseSingle("Fkr8900", text);
    }

    public static OrEyes parseFkr8900TestEye(String text) {
        return ParseMachineUtils.toTestEye(ParseMachineUtils.readPrintout(text, ParseMachineUtils.EYE_NONE));
    }

    /**
     * 测量值放在 List2（DiopterViewModel 对 57 读取 List2）。
     */
    public static EyeResultEntity parseNidek(String text) {
        EyeResultEntity entity = ParseMachineUtils.readPrintout(text, ParseMachineUtils.EYE_NONE);
        if (entity != null) {
            // The lists are shared, not copied, so a change to one list also shows in its List2
            // counterpart.
            entity.setOrEyesList2(entity.getOrEyesList());
            entity.setOlEyesList2(entity.getOlEyesList());
        }
        LogUtils.d("Nidek box : " + entity);
        return entity;
    }

    /**
     * 模拟眼：只解析 REFR 段（前面可能带有 "null"），没有数据时返回 null。
     */
    public static EyeResultEntity parseFkr710Right(String data) {
        EyeResultEntity entity = fkr710Section(data, "R");
        LogUtils.d("Fkr710 right : " + entity);
        return entity;
    }

    /**
     * REFR 段加 REFL 段，两眼都没有数据时返回 null。
     */
    public static EyeResultBean parseFkr710(String data) {
        EyeResultEntity right = fkr710Section(data, "R");
        EyeResultEntity left = fkr710Section(data, "L");
        // pd comes from the left frame when that frame gave one, otherwise from the right frame.
        EyeResultBean bean = ParseMachineUtils.createBean(
                right == null ? null : ParseMachineUtils.representRight(right),
                left == null ? null : ParseMachineUtils.representLeft(left),
                right == null ? null : right.getOrEar(),
                left == null ? null : left.getOlEar(),
                left != null && left.getPd() != null ? left.getPd() : right == null ? null : right.getPd());
        LogUtils.d("Fkr710 : " + bean);
        return bean;
    }

    /**
     * 取最后一个指定眼别的应答段来解析。
     */
    private static EyeResultEntity fkr710Section(String data, String eye) {
        if (data == null) {
            return null;
        }
        String body = null;
        Matcher matcher = FKR710_FRAME.matcher(data);
        // All frames are scanned and the last one for the wanted eye wins, so a repeated
        // measurement replaces an earlier one.
        while (matcher.find()) {
            if (eye.equals(matcher.group(1))) {
                body = matcher.group(2);
            }
        }
        return body == null ? null : ParseMachineUtils.readPrintout(body,
                "R".equals(eye) ? ParseMachineUtils.EYE_RIGHT : ParseMachineUtils.EYE_LEFT);
    }

    private static EyeResultBean parseSingle(String device, String text) {
        EyeResultBean bean = ParseMachineUtils.toBean(ParseMachineUtils.readPrintout(text, ParseMachineUtils.EYE_NONE));
        LogUtils.d(device + " : " + bean);
        return bean;
    }
}
