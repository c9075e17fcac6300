/*
 * Plain holder pairing a name with a user id; both fields start as empty strings unless the
 * two-argument constructor overwrites them, and toString wraps each value in single quotes.
 */
package com.calnevio.device.tcp.model;

public class Student {
    public String name = "";
    public String userid = "";

    public Student(String name, String userid) {
        this.name = name;
        this.userid = userid;
    }

    public Student() {
    }

    @Override
    public String toString() {
        return "Student{" +
                "name='" + name + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
