// Stand-in for TinyPinyin's Pinyin: Chinese text to tone-less upper-case pinyin, over pinyin4j (the library is not served by Maven Central).
package com.github.promeg.pinyinhelper;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Words of the dictionaries given to init win, longest first; other Chinese characters take
 * their first pinyin4j reading (ü written V); any other character is kept as it is. Every
 * character's result is followed by the separator except the last.
 */
public final class Pinyin {

    /**
     * Builds a fresh word map on each init and swaps it in whole, so each init replaces the
     * earlier dictionaries rather than adding to them, and a running toPinyin keeps the map it
     * already read. A matched word whose pinyin array is shorter than the word keeps its remaining
     * characters unchanged.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile Map<String, String[]> dict = new HashMap<>();
    private static volatile int longestWord;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        Map<String, String[]> words = new HashMap<>();
        int longest = 0;
        for (PinyinMapDict mapDict : config.dicts) {
            for (Map.Entry<String, String[]> entry : mapDict.mapping().entrySet()) {
                words.put(entry.getKey(), entry.getValue());
                longest = Math.max(longest, entry.getKey().length());
            }
        }
        dict = words;
        longestWord = longest;
    }

    public static String toPinyin(String str, String separator) {
        Map<String, String[]> words = dict;
        List<String> parts = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String[] wordPinyin = null;
            int len = Math.min(longestWord, str.length() - i);
            for (; len > 0; len--) {
                wordPinyin = words.get(str.substring(i, i + len));
                if (wordPinyin != null) {
                    break;
                }
            }
            if (wordPinyin != null) {
                for (int k = 0; k < len; k++) {
                    parts.add(k < wordPinyin.length ? wordPinyin[k] : String.valueOf(str.charAt(i + k)));
                }
                i += len;
            } else {
                parts.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return TextUtils.join(separator, parts);
    }

    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
