/*
 * Orders students by their names converted to pinyin and joined with no separator, using
 * String.compareTo, so ordering follows character codes.
 */
package com.calnevio.visionscreening.common.utils;

import com.calnevio.visionscreening.database.entity.StudentData;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Comparator;

public class StudentNameComparator implements Comparator<StudentData> {

    @Override
    public int compare(StudentData lhs, StudentData rhs) {
        String s1 = Pinyin.toPinyin(lhs.studentName, "");
        String s2 = Pinyin.toPinyin(rhs.studentName, "");
        return s1.compareTo(s2);
    }

}
