package com.calnevio.visionscreening.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Data of POST /user/login: the user and the classes of the user's school, grouped by grade name
 * in the server's order.
 */
public class LoginBean {
    private UserBean user;
    private LinkedHashMap<String, ArrayList<ClassInfo>> classBody;

    public UserBean getUser() {
        return user;
    }

    public LinkedHashMap<String, ArrayList<ClassInfo>> getClassBody() {
        return classBody;
    }

    public static class ClassInfo {
        private String id;
        private String gradeName;
        private String clazzName;

        public String getId() {
            return id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClazzName() {
            return clazzName;
        }
    }
}
