/*
 * After each call, saves the response's Authorization header as the new token through
 * RetrofitManager.setAuthorization, unless the request carried NO_TOKEN:true.
 */
package com.calnevio.base.net.interceptor;

import com.calnevio.base.net.http.RetrofitManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GetHeaderInterceptor implements Interceptor {

    public GetHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request(); //网络请求封装信息

        // parseBoolean returns false for a missing header or any value other than "true" (ignoring
        // case), so token saving is on by default.
        boolean noToken = Boolean.parseBoolean(request.header(RetrofitManager.NO_TOKEN_KEY)); //请求是否标记为不使用token

        Response response = chain.proceed(request);

        if (!noToken && response.header(RetrofitManager.AUTHORIZATION_KEY) != null) {
            //保存服务器返回的token
            RetrofitManager.setAuthorization(response.header(RetrofitManager.AUTHORIZATION_KEY));
        }
        return response;
    }

}
