// Stand-in for RetrofitUrlManager: an OkHttp interceptor that sends a request to another base URL chosen by its "Domain-Name" header (the library is not served by Maven Central).
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request with a "Domain-Name: name" header goes to the URL put under that name; other
 * requests go to the global domain once one is set. Scheme, host and port are replaced, and a
 * path of the domain is put before the request's path. The header itself is not sent.
 */
public class RetrofitUrlManager {

    private static final String TAG = "RetrofitUrlManager";
    private static final String DOMAIN_NAME_HEADER = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;
    private volatile boolean debug;

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(redirect(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private Request redirect(Request request) {
        String domainName = request.header(DOMAIN_NAME_HEADER);
        HttpUrl domain;
        if (domainName != null) {
            domain = domains.get(domainName);
            if (domain == null) {
                throw new IllegalStateException("No domain put under the name " + domainName);
            }
        } else {
            domain = globalDomain;
        }
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url();
        HttpUrl.Builder newUrl = url.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        String basePath = domain.encodedPath();
        if (!"/".equals(basePath)) {
            newUrl.encodedPath(basePath.replaceAll("/+$", "") + url.encodedPath());
        }
        HttpUrl target = newUrl.build();
        if (debug) {
            Log.d(TAG, url + " -> " + target);
        }
        return request.newBuilder().removeHeader(DOMAIN_NAME_HEADER).url(target).build();
    }
}
