/*
 * Parses three families of device replies into EyeResultBean: one family sends key/value records
 * read by regex, and the other two send JSON objects. Every success path ends in
 * ParseMachineUtils.createBean, given the right-eye and left-eye readings, the two SE strings and
 * PD. The two JSON parsers share lastJsonObject, which cuts the final balanced object out of a
 * buffer that may hold partial frames or markers. They also share readEyes, which maps per-eye
 * objects whose sphere, cylinder and axis keys differ by device. Each eye reading passes through
 * reading(), which drops an eye that has no sphere.
 */
package com.calnevio.device.analyser.util;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.OlEyes;
import com.calnevio.device.analyser.entity.OrEyes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 索维（58 Wi-Fi、59 蓝牙）、微清（61）、美沃（60）的数据解析。
 * <ul>
 * <li>索维：一条记录 "@RS:-1.25,RC:-0.50,RA:180,RSE:-1.50,LS:-1.00,LC:-0.25,LA:90,LSE:-1.13,PD:62#"，
 * 以 '@' 开始、'#' 结束，键值用 ':' 或 '='，分隔符为 ',' ';' 或空白，SE 可省略；</li>
 * <li>微清：JSON {"code":0,"od":{"s":…,"c":…,"a":…,"se":…},"os":{…},"pd":…}，code 非 0 时为错误，原因在 "msg"；</li>
 * <li>美沃：JSON {"cmd":…,"body":{"od":{"sph":…,"cyl":…,"axis":…,"se":…},"os":{…},"pd":…}}，可带 "____"、"====" 帧标记。</li>
 * </ul>
 */
public class ParseSuoweiBleData {
    private static final Pattern SUOWEI_RECORD = Pattern.compile("@([^@#]*)#");
    /**
     * Matches letters, then ':' or '=', then a signed decimal, so "RSE = -1.50" gives ("RSE",
     * "-1.50"). Pairs whose value is not numeric are skipped.
     */
    private static final Pattern SUOWEI_FIELD = Pattern.compile("([A-Za-z]+)\\s*[:=]\\s*([+-]?\\d+(?:\\.\\d+)?)");

    /**
     * 文本中是否已有一条完整的索维记录
     */
    public static boolean isMatchSuowei(String text) {
        return text != null && SUOWEI_RECORD.matcher(text).find();
    }

    /**
     * 解析最后一条完整的索维记录，没有时返回 null。
     */
    public static EyeResultBean parseSuowei(String text) {
        if (text == null) {
            return null;
        }
        String record = null;
        Matcher matcher = SUOWEI_RECORD.matcher(text);
        // The loop keeps overwriting record, so a buffer holding older records plus a new one
        // yields only the newest.
        while (matcher.find()) {
            record = matcher.group(1);
        }
        if (record == null) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        Matcher fieldMatcher = SUOWEI_FIELD.matcher(record);
        while (fieldMatcher.find()) {
            // Keys are uppercased, so "rs:1" and "RS:1" fill the same entry. A repeated key keeps
            // its last value.
            fields.put(fieldMatcher.group(1).toUpperCase(Locale.ROOT), fieldMatcher.group(2));
        }
        EyeResultBean bean = ParseMachineUtils.createBean(
                toRight(fields.get("RS"), fields.get("RC"), fields.get("RA")),
                toLeft(fields.get("LS"), fields.get("LC"), fields.get("LA")),
                fields.get("RSE"), fields.get("LSE"), fields.get("PD"));
        LogUtils.d("Suowei : " + bean);
        return bean;
    }

    /**
     * 微清的应答，没有完整 JSON 时返回 null；设备报错时 failTag 为 -1。
     */
    public static EyeResultBean parseWeiQing(String text) {
        JsonObject root = lastJsonObject(text);
        if (root == null) {
            return null;
        }
        EyeResultBean bean;
        // code is compared as text, so both numeric 0 and "0" count as success. A reply with no
        // code at all is also read as a measurement.
        if (root.has("code") && !"0".equals(text(root, "code"))) {
            bean = new EyeResultBean();
            bean.failTag = -1;
            bean.failReason = root.has("msg") ? root.get("msg").getAsString() : "设备测量失败";
        } else {
            bean = readEyes(root, "s", "c", "a");
        }
        LogUtils.d("WeiQing : " + bean);
        return bean;
    }

    /**
     * 美沃的测量结果，没有数据时返回 null。
     */
    public static EyeResultBean parseMeiWo(String text) {
        JsonObject root = lastJsonObject(text);
        if (root == null) {
            return null;
        }
        JsonElement body = root.get("body");
        // When body is absent or is not an object, the eye keys are read from the root itself.
        EyeResultBean bean = readEyes(body != null && body.isJsonObject() ? body.getAsJsonObject() : root, "sph", "cyl", "axis");
        LogUtils.d("MeiWo : " + bean);
        return bean;
    }

    private static EyeResultBean readEyes(JsonObject obj, String sKey, String cKey, String aKey) {
        // A missing or non-object od/os leaves that eye null, and its SE is then passed as null
        // too.
        JsonObject od = obj.has("od") && obj.get("od").isJsonObject() ? obj.getAsJsonObject("od") : null;
        JsonObject os = obj.has("os") && obj.get("os").isJsonObject() ? obj.getAsJsonObject("os") : null;
        return ParseMachineUtils.createBean(
                od == null ? null : toRight(text(od, sKey), text(od, cKey), text(od, aKey)),
                os == null ? null : toLeft(text(os, sKey), text(os, cKey), text(os, aKey)),
                od == null ? null : text(od, "se"),
                os == null ? null : text(os, "se"),
                text(obj, "pd"));
    }

    private static String text(JsonObject obj, String key) {
        JsonElement element = obj.get(key);
        // Strings and numbers both come back as text through getAsString. A missing key or a JSON
        // null gives null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static OrEyes toRight(String s, String c, String a) {
        String[] reading = reading(s, c, a);
        if (reading == null) {
            return null;
        }
        OrEyes orEyes = new OrEyes();
        orEyes.setOr_s(reading[0]);
        orEyes.setOr_c(reading[1]);
        orEyes.setOr_a(reading[2]);
        return orEyes;
    }

    private static OlEyes toLeft(String s, String c, String a) {
        String[] reading = reading(s, c, a);
        if (reading == null) {
            return null;
        }
        OlEyes olEyes = new OlEyes();
        olEyes.setOl_s(reading[0]);
        olEyes.setOl_c(reading[1]);
        olEyes.setOl_a(reading[2]);
        return olEyes;
    }

    /**
     * 没有球镜时该眼没有数据；没有柱镜、轴位时按 0。
     */
    private static String[] reading(String s, String c, String a) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            // A NumberFormatException from normalize drops only this eye, so the other eye and PD
            // can still be returned.
            return ParseMachineUtils.normalize(s.trim(), TextUtils.isEmpty(c) ? "0" : c.trim(), TextUtils.isEmpty(a) ? "0" : a.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 文本中最后一个完整的 JSON 对象（忽略其前后的帧标记等），没有或无法解析时返回 null。
     */
    private static JsonObject lastJsonObject(String text) {
        if (text == null) {
            return null;
        }
        String last = null;
        // Tracks brace depth outside strings. start marks the '{' that opens a top-level object,
        // and last is overwritten each time depth returns to 0. For example, "===={"a":{}}{"b":1"
        // yields {"a":{}}, because the trailing object never closes.
        int depth = 0;
        int start = -1;
        boolean inString = false;
        boolean escape = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (inString) {
                if (escape) {
                    escape = false;
                } else if (ch == '\\') {
                    escape = true;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"' && depth > 0) {
                inString = true;
            } else if (ch == '{') {
                if (depth == 0) {
                    start = i;
                }
                depth++;
            } else if (ch == '}' && depth > 0) {
                depth--;
                if (depth == 0) {
                    last = text.substring(start, i + 1);
                }
            }
        }
        if (last == null) {
            return null;
        }
        try {
            return JsonParser.parseString(last).getAsJsonObject();
        } catch (RuntimeException e) {
            LogUtils.e("json error : " + e.getMessage());
            return null;
        }
    }
}
