/*
 * Turns printer-style refraction text into EyeResultEntity objects and those into an EyeResultBean
 * or one test-eye value. readPrintout splits the text into lines, tracks the current eye across
 * lines, and collects readings, averages, spherical equivalents and PD, then finish keeps the last
 * three readings per eye and fills any missing spherical equivalent. representRight and
 * representLeft pick one value per eye, and toBean, createBean and toTestEye build on that choice.
 * The hex entry point turns hex into characters first and then takes the same path.
 */
package com.calnevio.device.analyser.util;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.EyeResultEntity;
import com.calnevio.device.analyser.entity.OlEyes;
import com.calnevio.device.analyser.entity.OrEyes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验光仪打印文本的通用解析，以及拓普康 RM800、尼德克的数据解析。
 * <p>
 * 打印文本按行解析（不区分大小写）：
 * <ul>
 * <li>行以回车、换行或 '*' 分隔，行首为 '@' 表示一条新记录开始，之前的数据丢弃；</li>
 * <li>眼别标记：R、OD、RIGHT、OR、OAR、ER 为右眼，L、OS、LEFT、OL、OAL、EL 为左眼，对本行及后续行有效；</li>
 * <li>"PD 62"：瞳距；"SE -1.50"（或 "ER …"、"EL …"）：该眼等效球镜；</li>
 * <li>含三个及以上数字的行是一次测量 "球镜 柱镜 轴位 [等效球镜]"；含 AVG、AVE、OAR、OAL 或 '&lt;' 的为平均值；</li>
 * <li>含其他单词的行（日期、角膜曲率等）不作为测量值。</li>
 * </ul>
 * 每只眼保留最后三次测量；没有给出等效球镜时由平均值（或最后一次测量）计算。
 */
public class ParseMachineUtils {
    /**
     * Eye codes double as indexes into readPrintout's SE array, whose slot 0 is never written
     * because lines are skipped while the eye is EYE_NONE.
     */
    static final int EYE_NONE = 0;
    static final int EYE_RIGHT = 1;
    static final int EYE_LEFT = 2;

    private static final int MAX_READINGS = 3;
    /**
     * A sign directly before digits is kept, so "-1.25-0.50" yields two negative numbers.
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?\\d+(?:\\.\\d+)?");
    /**
     * Text is upper-cased first; letters glued to digits, as in "R1", still count as the word R.
     */
    private static final Pattern WORD = Pattern.compile("[A-Z]+");
    private static final Set<String> RIGHT_WORDS = new HashSet<>(Arrays.asList("R", "OD", "RIGHT", "OR", "OAR", "ER"));
    private static final Set<String> LEFT_WORDS = new HashSet<>(Arrays.asList("L", "OS", "LEFT", "OL", "OAL", "EL"));
    private static final Set<String> AVG_WORDS = new HashSet<>(Arrays.asList("AVG", "AVE", "OAR", "OAL"));
    private static final Set<String> SE_WORDS = new HashSet<>(Arrays.asList("SE", "ER", "EL"));
    /**
     * A line may hold only these words to count as a reading; any other word, such as KRT or MM,
     * makes readPrintout skip it.
     */
    private static final Set<String> READING_WORDS = new HashSet<>(Arrays.asList("S", "C", "A", "SPH", "CYL", "AX", "AXIS",
            "REF", "SE", "AVG", "AVE", "R", "OD", "RIGHT", "OR", "OAR", "ER", "L", "OS", "LEFT", "OL", "OAL", "EL"));

    /**
     * 十六进制字符串转文本（ISO-8859-1，每字节一个字符），忽略空白。
     */
    public static String hexStringToString(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return "";
        }
        // Whitespace is removed first; with an odd count of digits the last one is dropped, and a
        // non-hex pair throws NumberFormatException. "41 42" gives "AB".
        String clean = hex.replaceAll("\\s", "");
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /**
     * 拓普康 RM800（54、55）：十六进制的文本，字段以 '='、换行或块结束符 '*' 分隔，0x00 填充忽略。
     */
    public static EyeResultEntity getRM800FormatData(String hex) {
        try {
            // Only hex errors are caught here; empty hex gives empty text and so null from
            // readPrintout.
            String text = hexStringToString(hex).replace('=', '\n');
            EyeResultEntity entity = readPrintout(text, EYE_NONE);
            LogUtils.d("RM800 : " + entity);
            return entity;
        } catch (NumberFormatException e) {
            LogUtils.e("RM800 hex error : " + e.getMessage());
            return null;
        }
    }

    /**
     * 尼德克（56）：打印文本。
     */
    public static EyeResultEntity getNidekAllDatas(String text) {
        EyeResultEntity entity = readPrintout(text, EYE_NONE);
        LogUtils.d("Nidek : " + entity);
        return entity;
    }

    /**
     * 按类说明解析打印文本，defaultEye 为没有眼别标记时的眼别。没有任何数据时返回 null。
     */
    static EyeResultEntity readPrintout(String text, int defaultEye) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        EyeResultEntity entity = new EyeResultEntity();
        // Nulls become spaces and '*' ends a line; a run of CR and LF splits only once, and any
        // empty line left is skipped for having no numbers.
        String[] lines = text.replace('\0', ' ').replace('*', '\n').toUpperCase(Locale.ROOT).split("[\\r\\n]+");
        int eye = defaultEye;
        String[] seValues = new String[3];
        for (String line : lines) {
            line = line.trim();
            // '@' starts a new record: everything parsed so far is dropped, the eye returns to
            // defaultEye, and the rest of the line is still parsed.
            if (line.startsWith("@")) {
                entity = new EyeResultEntity();
                seValues = new String[3];
                eye = defaultEye;
                line = line.substring(1);
            }
            Set<String> words = new HashSet<>();
            Matcher wordMatcher = WORD.matcher(line);
            while (wordMatcher.find()) {
                words.add(wordMatcher.group());
            }
            List<String> nums = new ArrayList<>();
            Matcher numMatcher = NUMBER.matcher(line);
            while (numMatcher.find()) {
                nums.add(numMatcher.group());
            }

            boolean right = containsAny(words, RIGHT_WORDS);
            boolean left = containsAny(words, LEFT_WORDS);
            // A line naming exactly one side switches the eye for it and all following lines; a
            // line naming both sides, or neither, keeps the current eye.
            if (right != left) {
                eye = right ? EYE_RIGHT : EYE_LEFT;
            }
            // A PD line never counts as a reading; its first number is the pupillary distance.
            if (words.contains("PD")) {
                if (!nums.isEmpty()) {
                    entity.setPd(nums.get(0));
                }
                continue;
            }
            // Skipped: lines before any eye is known, lines without numbers, and lines with a word
            // outside READING_WORDS; a line with no words passes this test.
            if (eye == EYE_NONE || nums.isEmpty() || !READING_WORDS.containsAll(words)) {
                continue;
            }
            // With three or more numbers the first three are sphere, cylinder and axis; "R -1.25
            // -0.50 180 -1.50" adds a right reading and stores -1.50 as its spherical equivalent.
            if (nums.size() >= 3) {
                String[] reading = normalize(nums.get(0), nums.get(1), nums.get(2));
                if (reading == null) {
                    continue;
                }
                // An AVG, AVE, OAR or OAL word or a '<' marks the average, which replaces any
                // earlier average for that eye.
                boolean isAvg = containsAny(words, AVG_WORDS) || line.contains("<");
                addReading(entity, eye, reading, isAvg);
                if (nums.size() > 3) {
                    seValues[eye] = nums.get(3);
                }
            } else if (containsAny(words, SE_WORDS)) {
                seValues[eye] = nums.get(0);
            }
        }
        return finish(entity, seValues);
    }

    private static boolean containsAny(Set<String> words, Set<String> keys) {
        for (String word : words) {
            if (keys.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 球镜 ±30、柱镜 ±15、轴位 0~180 之外的数字组不是测量值，返回 null。
     */
    static String[] normalize(String s, String c, String a) {
        BigDecimal sphere = new BigDecimal(s);
        BigDecimal cyl = new BigDecimal(c);
        BigDecimal axis = new BigDecimal(a);
        // The limits are inclusive. A time such as "10:32:05" yields 10, 32 and 05 and is dropped
        // because 32 exceeds the cylinder limit.
        if (sphere.abs().compareTo(BigDecimal.valueOf(30)) > 0 || cyl.abs().compareTo(BigDecimal.valueOf(15)) > 0
                || axis.signum() < 0 || axis.compareTo(BigDecimal.valueOf(180)) > 0) {
            return null;
        }
        // "+1.5", "-0.5", "90.4" become "1.50", "-0.50", "90"; half-up rounding turns axis 179.5
        // into 180.
        return new String[]{sphere.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                cyl.setScale(2, RoundingMode.HALF_UP).toPlainString(), axis.setScale(0, RoundingMode.HALF_UP).toPlainString()};
    }

    /**
     * Average lines replace the eye's average slot; other readings append to the eye's list, which
     * is created on first use.
     */
    private static void addReading(EyeResultEntity entity, int eye, String[] reading, boolean isAvg) {
        if (eye == EYE_RIGHT) {
            OrEyes orEyes = new OrEyes();
            orEyes.setOr_s(reading[0]);
            orEyes.setOr_c(reading[1]);
            orEyes.setOr_a(reading[2]);
            if (isAvg) {
                entity.setOarEyes(orEyes);
            } else {
                if (entity.getOrEyesList() == null) {
                    entity.setOrEyesList(new ArrayList<>());
                }
                entity.getOrEyesList().add(orEyes);
            }
        } else {
            OlEyes olEyes = new OlEyes();
            olEyes.setOl_s(reading[0]);
            olEyes.setOl_c(reading[1]);
            olEyes.setOl_a(reading[2]);
            if (isAvg) {
                entity.setOalEyes(olEyes);
            } else {
                if (entity.getOlEyesList() == null) {
                    entity.setOlEyesList(new ArrayList<>());
                }
                entity.getOlEyesList().add(olEyes);
            }
        }
    }

    private static EyeResultEntity finish(EyeResultEntity entity, String[] seValues) {
        List<OrEyes> orList = entity.getOrEyesList();
        List<OlEyes> olList = entity.getOlEyesList();
        // Only the last three readings stay, copied out of the subList view into a new list; five
        // readings keep the third, fourth and fifth.
        if (orList != null && orList.size() > MAX_READINGS) {
            entity.setOrEyesList(new ArrayList<>(orList.subList(orList.size() - MAX_READINGS, orList.size())));
        }
        if (olList != null && olList.size() > MAX_READINGS) {
            entity.setOlEyesList(new ArrayList<>(olList.subList(olList.size() - MAX_READINGS, olList.size())));
        }
        OrEyes right = representRight(entity);
        OlEyes left = representLeft(entity);
        // With no value for either eye the whole result is null, even when PD or SE text was
        // found.
        if (right == null && left == null) {
            return null;
        }
        if (right != null) {
            // A printed SE wins; otherwise SeUtil.getSe computes it from the value representRight
            // chose, the average when there is one.
            entity.setOrEar(seValues[EYE_RIGHT] != null ? seValues[EYE_RIGHT]
                    : SeUtil.getSe(right.getOr_s(), right.getOr_c()).toPlainString());
        }
        if (left != null) {
            entity.setOlEar(seValues[EYE_LEFT] != null ? seValues[EYE_LEFT]
                    : SeUtil.getSe(left.getOl_s(), left.getOl_c()).toPlainString());
        }
        return entity;
    }

    /**
     * 单组结果用的右眼值：平均值，没有时取最后一次测量。
     */
    static OrEyes representRight(EyeResultEntity entity) {
        if (entity.getOarEyes() != null) {
            return entity.getOarEyes();
        }
        List<OrEyes> list = entity.getOrEyesList();
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Left-eye counterpart of representRight, in the same order: average, then last reading, then
     * null.
     */
    static OlEyes representLeft(EyeResultEntity entity) {
        if (entity.getOalEyes() != null) {
            return entity.getOalEyes();
        }
        List<OlEyes> list = entity.getOlEyesList();
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * 多组结果转单组结果，没有数据时返回 null。
     */
    static EyeResultBean toBean(EyeResultEntity entity) {
        if (entity == null) {
            return null;
        }
        OrEyes right = representRight(entity);
        OlEyes left = representLeft(entity);
        return createBean(right, left, entity.getOrEar(), entity.getOlEar(), entity.getPd());
    }

    /**
     * 组装单组结果：没有测到的眼睛在 map 中没有 key 0，没有给出的等效球镜由球镜、柱镜计算。两眼都没有时返回 null。
     */
    static EyeResultBean createBean(OrEyes right, OlEyes left, String rightSe, String leftSe, String pd) {
        if (right == null && left == null) {
            return null;
        }
        EyeResultBean bean = new EyeResultBean();
        // Both maps are created even for a missing eye, so callers can look up key 0 without a
        // null check on the map.
        bean.setOrEyesMap(new HashMap<Integer, OrEyes>());
        bean.setOlEyesMap(new HashMap<Integer, OlEyes>());
        if (right != null) {
            bean.getOrEyesMap().put(0, right);
            // A null or empty SE text falls back to SeUtil.getSe on this eye's sphere and
            // cylinder.
            bean.setOrEar(!TextUtils.isEmpty(rightSe) ? rightSe : SeUtil.getSe(right.getOr_s(), right.getOr_c()).toPlainString());
        }
        if (left != null) {
            bean.getOlEyesMap().put(0, left);
            bean.setOlEal(!TextUtils.isEmpty(leftSe) ? leftSe : SeUtil.getSe(left.getOl_s(), left.getOl_c()).toPlainString());
        }
        bean.setPd(pd);
        return bean;
    }

    /**
     * 模拟眼只用一只眼：优先右眼，没有右眼时把左眼值放入 OrEyes。
     */
    static OrEyes toTestEye(EyeResultEntity entity) {
        if (entity == null) {
            return null;
        }
        OrEyes right = representRight(entity);
        if (right != null) {
            return right;
        }
        OlEyes left = representLeft(entity);
        if (left == null) {
            return null;
        }
        // The left value is copied into a new object, so the entity's own OlEyes is not shared.
        OrEyes orEyes = new OrEyes();
        orEyes.setOr_s(left.getOl_s());
        orEyes.setOr_c(left.getOl_c());
        orEyes.setOr_a(left.getOl_a());
        return orEyes;
    }
}
