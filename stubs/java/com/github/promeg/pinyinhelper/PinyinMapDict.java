// Stand-in for TinyPinyin's PinyinMapDict: a user dictionary of words and their pinyin, one entry per character (the library is not served by Maven Central).
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {
    public abstract Map<String, String[]> mapping();
}
