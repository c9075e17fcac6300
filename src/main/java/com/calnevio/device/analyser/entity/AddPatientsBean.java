/*
 * Request object filled only through setters: cmd names the command and body carries patient id,
 * first name and birthday as text. It has no getters, so its values are read by serialization.
 */
package com.calnevio.device.analyser.entity;

/**
 * 美沃 addPatient 指令，Gson 按字段名输出：{"cmd":"addPatient","body":{"pid":…,"firstname":…,"birthday":…}}
 */
public class AddPatientsBean {
    private String cmd;
    private BodyBean body;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String pid;
        private String firstname;
        private String birthday;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
