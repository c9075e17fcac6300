/*
 * Holds the server address settings and one shared ApiService. initService builds the service from
 * RetrofitManager's Retrofit and registers the version-check host under the key domain_version;
 * getApiService returns null until initService has run.
 */
package com.calnevio.visionscreening.net;

import com.calnevio.base.net.http.RetrofitManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class Api {

    public static String DOMAIN_WIFI_TEST = "http://192.168.0.128:8013/";

    public static String DOMAIN_WIFI = "http://edu-app.example/";
    /**
     * getDomain fills this pattern's %s with IP.
     */
    public static String DOMAIN_LOCAL = "http://%s:8088/";

    /**
     * Read from the vs.version.domain system property, falling back to the built-in default when
     * the property is unset.
     */
    public static String DOMAIN_CHECK_VERSION = System.getProperty("vs.version.domain", "https://version.example:28003/");

    public static final String IP_HEAD = "http://";

    public static String IP = "";

    public static final String IP_PORT = ":8088/doc.html";

    private static ApiService apiService;

    /**
     * 服务条款
     */
    public static String URL_SERVICE_POLICY = "http://web.example/service_policy.html";

    /**
     * 隐私政策
     */
    public static String URL_PRIVACY_POLICY = "http://web.example/privacy_policy.html";

    public static String getDomain() {
        return String.format(DOMAIN_LOCAL, IP);
    }

    public static void initService() {
        apiService = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        RetrofitUrlManager.getInstance().putDomain("domain_version", DOMAIN_CHECK_VERSION);
    }

    public static ApiService getApiService() {
        return apiService;
    }

}
