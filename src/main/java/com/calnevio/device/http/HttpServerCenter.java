/*
 * Keeps one lazily built holder for the embedded HTTP server and replaces the server whenever
 * start is called with a different device code. start stops any old server, builds one for the new
 * code, then starts it if it is not already running.
 */
package com.calnevio.device.http;

import java.io.IOException;

public class HttpServerCenter {

    private HttpService httpService;
    private int devCode;

    private HttpServerCenter() {

    }

    public static HttpServerCenter getInstance() {
        return HttpCenterHolder.httpServer;
    }

    private static class HttpCenterHolder {
        private static HttpServerCenter httpServer = new HttpServerCenter();
    }

    public boolean isAlive() {
        return httpService != null && httpService.isAlive();
    }

    public void start(int code) {
        if (httpService == null || devCode != code) {
            // Frees the shared port before the replacement server tries to bind it.
            stop();
            httpService = new HttpService(code);
            devCode = code;
        }

        try {
            if (!httpService.isAlive()){
                httpService.start();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (httpService != null && httpService.isAlive()) {
            httpService.stop();
        }
    }


}
