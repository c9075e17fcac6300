/*
 * Carries the login name and password parsed from the auth request's data payload, readable only
 * through getters.
 */
package com.calnevio.device.http.wanling;

/**
 * 万灵 /auth 请求中 data 的内容：{"name":"…","pwd":"…"}
 */
public class Auth {
    private String name;
    private String pwd;

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }
}
