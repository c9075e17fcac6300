/*
 * Holds a server reply: a result code, a typed payload in data, and message and error text.
 */
package com.calnevio.base.net.http;

public class BaseResponse<T> {

    public int resultCode;
    public T data;
    public String message;
    public int code;
    public String errormsg;

    /**
     * Success means resultCode is exactly 1; code and errormsg play no part, and an unset default
     * of 0 counts as failure.
     */
    public boolean succeed() {
        return resultCode == 1;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "resultCode=" + resultCode +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", errormsg='" + errormsg + '\'' +
                '}';
    }
}
