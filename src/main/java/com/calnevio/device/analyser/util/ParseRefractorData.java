/*
 * Turns VS100 printout text into an EyeResultBean. ParseMachineUtils does both the reading and the
 * bean building, and also handles hex-to-string decoding.
 */
package com.calnevio.device.analyser.util;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;

/**
 * 伟伦 VS100（52，TCP）的数据：ASCII 打印文本（格式见 ParseMachineUtils），
 * 如 "OD -1.25 -0.50 180 -1.50"、"OS …"、"PD 62"，负柱镜模式的数据含 "-cyl"。
 */
public class ParseRefractorData {

    public static String hexStringToString(String hex) {
        return ParseMachineUtils.hexStringToString(hex);
    }

    public EyeResultBean parseWelchVS100Data(String text) {
        // EYE_NONE is passed as the starting eye for readPrintout, and the built bean is logged
        // before it is returned.
        EyeResultBean bean = ParseMachineUtils.toBean(ParseMachineUtils.readPrintout(text, ParseMachineUtils.EYE_NONE));
        LogUtils.d("VS100 : " + bean);
        return bean;
    }
}
