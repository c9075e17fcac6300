/*
 * Groups two public lists of StudentData. Both start null, and nothing here fills or relates them.
 */
package com.calnevio.visionscreening.bean;

import com.calnevio.visionscreening.database.entity.StudentData;

import java.util.List;

public class StudentList {
    public List<StudentData> studentList;
    public List<StudentData> screeningStudentLocalList;
}
