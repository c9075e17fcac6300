/*
 * Rewrites each request URL by putting the prefix for its ApiVersion header in front of the
 * original path. Scheme, host, port, credentials, query and fragment are kept. The prefix is
 * looked up in UrlManager on every call. For example, ApiVersion V1 with path /user/info becomes
 * /app/v1/user/info. The ApiVersion header itself stays on the request.
 */
package com.calnevio.base.net.interceptor;

import com.calnevio.base.net.http.UrlConstants;
import com.calnevio.base.net.http.UrlManager;
import com.calnevio.base.util.LogUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态修改请求路径，如果想继续使用，可以添加。
 */
public class RequestInterceptor implements Interceptor {

    public RequestInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request(); //网络请求封装信息
        HttpUrl url = request.url(); //获取请求路径
        HttpUrl.Builder builder = new HttpUrl.Builder()//其中包含多个组件：方案，住所，路径段，查询和片段。
                .scheme(url.scheme())
                .host(url.host())
                .port(url.port());

        //获取区分id, 用于对请求路径动态修改
        String apiVersion = request.header(UrlConstants.Header.API_VERSION);
        // With no header, EMPTY is used; its default prefix is empty, so the path is unchanged.
        if(apiVersion ==null) apiVersion = UrlConstants.ApiVersionCode.EMPTY;

        String apiPath = UrlManager.getInstance().getRest(apiVersion);
        if (apiPath.contains("/")) {
            // For example, "app/v1" splits into "app" and "v1"; a leading slash would add an empty
            // piece, which only fills the builder's empty starting slot.
            String[] split = apiPath.split("/");

            for(String sPath : split){
                builder.addEncodedPathSegment(sPath);//以编码方式添加路径段
            }
        } else {
            builder.addEncodedPathSegment(apiPath);
        }

        // Copying the encoded segments keeps percent-escapes as they were instead of encoding them
        // twice.
        for (int j =0 ;j<url.pathSegments().size();j++){
            builder.addEncodedPathSegment(url.encodedPathSegments().get(j));
        }
        builder.encodedPassword(url.encodedPassword())
                .encodedUsername(url.encodedUsername())
                .encodedQuery(url.encodedQuery())
                .encodedFragment(url.encodedFragment());

        HttpUrl newUrl = builder.build();
        LogUtils.d( "http request_url:"+newUrl.toString());
        // newBuilder keeps the method, headers and body; only the URL changes.
        return chain.proceed(request.newBuilder().url(newUrl).build());
    }

}
