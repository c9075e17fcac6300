/*
 * Constants that tie an ApiVersion request header to a URL path prefix. Rest pairs each version
 * code with its default prefix; UrlManager loads these pairs, and RequestInterceptor puts the
 * prefix in front of each request path.
 */
package com.calnevio.base.net.http;

public interface UrlConstants {
    interface Header{
        String SPLIT_COLON = ":";

        String API_VERSION = "ApiVersion";
        /**
         * For example, API_VERSION_V1 is "ApiVersion:V1", which RequestInterceptor maps to the
         * prefix app/v1.
         */
        String API_VERSION_EMPTY = API_VERSION+SPLIT_COLON+ UrlConstants.ApiVersionCode.EMPTY;
        String API_VERSION_V1 = API_VERSION+SPLIT_COLON+ UrlConstants.ApiVersionCode.V1;
        String API_VERSION_V2 = API_VERSION+SPLIT_COLON+ UrlConstants.ApiVersionCode.V2;
        String API_VERSION_V3 = API_VERSION+SPLIT_COLON+ UrlConstants.ApiVersionCode.V3;

        String AVOID_REPEAT_K = "AVOID_REPEAT";
        /**
         * AvoidRepeatInterceptor acts only when this header's value equals "true".
         */
        String AVOID_REPEAT_KV = AVOID_REPEAT_K+ Header.SPLIT_COLON+"true";
    }

    interface ApiVersionCode {
        String EMPTY = "EMPTY";
        String V1 = "V1";
        String V2 = "V2";
        String V3 = "V3";
    }

    interface ApiVersionValue {
        /**
         * An empty prefix leaves the request path unchanged.
         */
        String EMPTY = "";

        String V1 = "app/v1";
        String V2 = "app/v2";
        String V3 = "app/v3";
    }

    /**
     * These are defaults only; UrlManager copies them, and its setRest changes the copy.
     */
    enum Rest {
        EMPTY(ApiVersionCode.EMPTY,ApiVersionValue.EMPTY),
        V1(ApiVersionCode.V1,ApiVersionValue.V1),
        V2(ApiVersionCode.V2,ApiVersionValue.V2),
        V3(ApiVersionCode.V3,ApiVersionValue.V3);

        private String version;
        private String value;
        Rest(String version, String value) {
            this.version = version;
            this.value = value;
        }

        public String getVersion() {
            return version;
        }

        public String getValue() {
            return value;
        }
    }

}
