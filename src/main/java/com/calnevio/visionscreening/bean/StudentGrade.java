package com.calnevio.visionscreening.bean;

import java.util.Arrays;
import java.util.HashSet;

/*
*  根据学生的年级定义不同的学校
* */
public class StudentGrade {

    //幼儿园
    public  static HashSet<String>kinderSchoolGrade = new HashSet<String>(Arrays.asList(
            "幼儿园一", "幼儿园二", "幼儿园三"
    ));

    //小学
    public  static HashSet<String> minorSchoolGrade = new HashSet<String>(Arrays.asList(
            "小学一","小学二","小学三","小学四","小学五","小学六"
    ));

    //初中
    public static HashSet<String> juniorSchoolGrade = new HashSet<String>(Arrays.asList(
            "初中一", "初中二", "初中三"
    ));

    //中专
    public static HashSet<String> specialSchoolGrade = new HashSet<String>(Arrays.asList(
            "中专一","中专二","中专三"
    ));

    //高中
    public static HashSet<String> highSchoolGrade = new HashSet<String>(Arrays.asList(
            "高中一","高中二","高中三"
    ));

    //职高
    public static HashSet<String> proHighSchoolGrade = new HashSet<String>(Arrays.asList(
            "职高一","职高二","职高三"
    ));

    //大学
    public static HashSet<String> collegeSchoolGrade = new HashSet<String>(Arrays.asList(
            "大学一","大学二","大学三","大学四"
    ));
}
