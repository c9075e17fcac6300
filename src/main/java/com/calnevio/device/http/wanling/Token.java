/*
 * Pair of name and pwd set once through the constructor; it has no getters.
 */
package com.calnevio.device.http.wanling;

/**
 * 万灵登录成功后回给设备的 data 内容
 */
public class Token {
    private String name;
    private String pwd;

    public Token(String name, String pwd) {
        this.name = name;
        this.pwd = pwd;
    }
}
