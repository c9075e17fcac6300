/*
 * Checked exception that carries only a message string.
 */
package com.calnevio.base.net.http;

public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
