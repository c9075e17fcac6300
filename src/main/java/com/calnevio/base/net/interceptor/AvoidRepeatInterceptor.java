/*
 * Stops a second copy of a request marked AVOID_REPEAT:true from reaching the network while the
 * first copy is still running. The request's string form is hashed with MD5 into a key that is
 * held in a static map for the whole call. A request whose key is already present is not passed on
 * to chain.proceed. The key is removed when the call returns or fails with most errors, so later
 * identical requests go through. Unmarked requests pass straight on.
 */
package com.calnevio.base.net.interceptor;

import android.text.TextUtils;

import com.calnevio.base.net.http.UrlConstants;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.MD5Util;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class AvoidRepeatInterceptor implements Interceptor {

    /**
     * Static, so the map is shared by all instances and clients; the stored start time is kept,
     * but only the key's presence is checked.
     */
    public static Map<String,Long> requestIdsMap = Collections.synchronizedMap(new HashMap<String,Long>());
    public AvoidRepeatInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request(); //网络请求封装信息
        //是否避免重复请求
        String avoidRepeat = request.header(UrlConstants.Header.AVOID_REPEAT_K);
        if(avoidRepeat!=null && TextUtils.equals(avoidRepeat,"true")){
            String requestKey = MD5Util.getUpperMD5Str(request.toString());
            // Holding the lock makes the lookup and insert a single step, so two racing identical
            // requests cannot both register.
            synchronized (requestIdsMap) {
            Long value = requestIdsMap.get(requestKey);

            // The first request with this key records the current time and then proceeds below.
            if(value==null){
                long current = System.currentTimeMillis();
                requestIdsMap.put(requestKey,current);
                LogUtils.d("重复拦截，添加进map：requestKey = "+requestKey+" , value = "+current);
            }else{
                LogUtils.d("重复拦截，重复请求了，requestKey = "+requestKey);
                return new Response.Builder().protocol (Protocol.get("REPEAT_REQ")).request (request) .build ();
            }
            }

            Response response;
            try{
                response = chain.proceed(request);
            }catch (Exception e)
            {
                LogUtils.e("重复拦截"+e.toString());
                // A failure whose text contains REPEAT_REQ leaves the key in the map; any other
                // failure frees it so a retry is not blocked. Either way the exception is
                // rethrown.
                if(!TextUtils.isEmpty(e.toString())&&e.toString().contains("REPEAT_REQ")){
                    LogUtils.i("REPEAT-REQUEST, remove(requestKey)1     "+Thread.currentThread().getName());
                }else{
                    requestIdsMap.remove(requestKey);
                }
                throw  e;
            }
            // The success path frees the key once a response arrives, so an identical request sent
            // afterwards is allowed.
            requestIdsMap.remove(requestKey);
            LogUtils.d("重复拦截，从map移除：requestKey = "+requestKey);
            return response;
        }
        //不是避免重复请求
        return chain.proceed(request);
    }

}
