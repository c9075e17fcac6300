/*
 * Holds a username and password pair in public mutable fields set by the constructor.
 */
package com.calnevio.visionscreening.bean;

public class EasyBean {
    public EasyBean(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String username, password;
}
