/*
 * Singleton that owns one OkHttpClient and one Retrofit for the app. Every configuration method
 * (headers, interceptors, SSL, cookies, cache) adds to a single shared builder, and init builds
 * the client and Retrofit from that builder with the given base URL. Configuration therefore must
 * happen before init to take effect. The builder starts with path rewriting, header, token
 * capture, duplicate suppression and logging interceptors. The class also keeps the auth token in
 * a static field that is mirrored to SPUtils storage.
 */
package com.calnevio.base.net.http;

import android.os.Environment;
import android.text.TextUtils;

import com.calnevio.base.frame.app.AppProfile;
import com.calnevio.base.net.interceptor.AddCookiesInterceptor;
import com.calnevio.base.net.interceptor.AddHeaderInterceptor;
import com.calnevio.base.net.interceptor.AvoidRepeatInterceptor;
import com.calnevio.base.net.interceptor.CacheInterceptor;
import com.calnevio.base.net.interceptor.GetHeaderInterceptor;
import com.calnevio.base.net.interceptor.HeaderInterceptor;
import com.calnevio.base.net.interceptor.HttpLoggingInterceptor;
import com.calnevio.base.net.interceptor.ReceivedCookiesInterceptor;
import com.calnevio.base.net.interceptor.RequestInterceptor;
import com.calnevio.base.util.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * Header line in name:value form; GetHeaderInterceptor parses the NO_TOKEN header as a boolean
     * and skips saving the response token when it is true.
     */
    public static final String NO_TOKEN = "NO_TOKEN:True";
    public static final String NO_TOKEN_KEY = "NO_TOKEN";
    public static final String AUTHORIZATION_KEY = "Authorization";
    /**
     * Authorization
     */
    public static String AUTHORIZATION_VALUE ;
    /**
     * 平台
     */
    public static String PLATFORM_KEY = "platform";
    public static String PLATFORM_VALUE = "BAT-edu-APP";
    private Class reLoginCls;

    public Class getReLoginCls() {
        return reLoginCls;
    }

    public void setReLoginCls(Class reLoginCls) {
        this.reLoginCls = reLoginCls;
    }

    /**
     * Lazy load: the first call reads the persisted token, but a null result is not cached, so
     * storage is read again on every call while no token exists.
     */
    public static String getAuthorization() {
        if(AUTHORIZATION_VALUE==null) {
            AUTHORIZATION_VALUE = SPUtils.getInstance().getString(AUTHORIZATION_KEY,null);
        }
        return AUTHORIZATION_VALUE;
    }

    /**
     * Memory and storage are updated together, so after a restart getAuthorization returns the
     * same token from storage.
     */
    public static void setAuthorization(String authorization) {
        AUTHORIZATION_VALUE = authorization;
        SPUtils.getInstance().put(AUTHORIZATION_KEY,authorization);
    }

    //静态内部类持有单例
    private static class NetWorkManagerHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the JVM's
         * class-initialisation rules make creation lazy and once-only.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static final RetrofitManager getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    private Retrofit mRetrofit;

    private OkHttpClient mOkHttpClient;

    /**
     * Shared builder mutated by every set/add method. RetrofitUrlManager.with wraps it so the host
     * can be switched at runtime. Application interceptors run in the order added:
     * RequestInterceptor rewrites the path first, then AddHeaderInterceptor, then
     * GetHeaderInterceptor, and then any added later. Network interceptors run after the
     * connection is made. Timeouts are 300 s for reads and writes and 60 s to connect.
     */
    private OkHttpClient.Builder mOkHttpClientBuilder =
            RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).readTimeout(300, TimeUnit.SECONDS)//读超时.
            .writeTimeout(300, TimeUnit.SECONDS)//写超时.
            .connectTimeout(60, TimeUnit.SECONDS)//连接超时.
            .addInterceptor(new RequestInterceptor())
            .addInterceptor(new AddHeaderInterceptor())
            .addInterceptor(new GetHeaderInterceptor())
            .addNetworkInterceptor(new AvoidRepeatInterceptor())
            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(AppProfile.IS_LOG ?
                            HttpLoggingInterceptor.Level.BODY:HttpLoggingInterceptor.Level.NONE)); //BODY调试，NONE发布

    public void init(String appDefaultDomain){
        // The client is built from the builder's state at this moment; settings added afterwards
        // reach a client only if init runs again, which replaces both the client and Retrofit.
        mOkHttpClient = mOkHttpClientBuilder.build();
        // Retrofit rejects a base URL whose path does not end in '/'. The RxJava3 adapter lets
        // service methods return Rx types, and Gson maps bodies such as BaseResponse.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(appDefaultDomain)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build();
    }

    /**
     * Null until init has run.
     */
    public OkHttpClient getOkHttpClient(){
        return mOkHttpClient;
    }

    private RetrofitManager() {

    }

    /**
     * Each call registers a further network interceptor, so calling twice sends both header sets.
     */
    public RetrofitManager setHeaders(Map<String, Object> headerMaps) {
        mOkHttpClientBuilder.addNetworkInterceptor(new HeaderInterceptor(headerMaps));
        return this;
    }

    public RetrofitManager addInterceptor(Interceptor interceptor) {
        mOkHttpClientBuilder.addInterceptor(interceptor);
        return this;
    }

    /**
     * Both overloads replace any SSL factory set earlier, because the builder keeps only the last
     * one.
     */
    public RetrofitManager setSslSocketFactory() {
        SSLUtils.SSLParams sslParams = SSLUtils.getSslSocketFactory();
        mOkHttpClientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        return this;
    }

    /**
     * 使用指定证书进行https校验
     */
    public RetrofitManager setSslSocketFactory(InputStream... certificates) {
        SSLUtils.SSLParams sslParams = SSLUtils.getSslSocketFactory(certificates);
        mOkHttpClientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        return this;
    }

    /**
     * cookies 是否开启
     *
     * @param isSaveCookie 是否保存cookie
     */
    public RetrofitManager setCookie(boolean isSaveCookie) {
        // Passing false adds nothing and leaves earlier cookie interceptors in place. Set-Cookie
        // values are captured at the application level, and the stored cookies are replayed at the
        // network level.
        if (isSaveCookie) {
            mOkHttpClientBuilder.addInterceptor(new ReceivedCookiesInterceptor())
                    .addNetworkInterceptor(new AddCookiesInterceptor());
        }
        return this;
    }

    /**
     * 设置缓存，100mb缓存
     */
    public RetrofitManager setCache() {
        // 1024 * 1024 * 100 = 104,857,600 bytes.
        final int CACHE_TIMEOUT = 1024 * 1024 * 100;
        File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/rxHttpCacheData"); //缓存文件夹
        Cache cache = new Cache(cacheFile, CACHE_TIMEOUT);  //缓存对象
        // The same interceptor object is registered at both levels, so it runs before the cache
        // lookup and again on each network response.
        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        mOkHttpClientBuilder.addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .cache(cache);
        return this;
    }

    /**
     * 设置缓存路径和缓存大小
     */
    public RetrofitManager setCache(String cachePath, long cacheSize) {
        // An empty path or a non-positive size leaves the builder unchanged; for example,
        // setCache(path, 0) is a no-op.
        if (TextUtils.isEmpty(cachePath) || cacheSize <= 0) {
            return this;
        }
        final CacheInterceptor cacheInterceptor = new CacheInterceptor();
        final Cache cache = new Cache(new File(cachePath), cacheSize);
        mOkHttpClientBuilder.addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .cache(cache);
        return this;
    }

    /**
     * 获取retrofit
     */
    public Retrofit getRetrofit() {
        // Null until init has run.
        return mRetrofit;
    }


}
