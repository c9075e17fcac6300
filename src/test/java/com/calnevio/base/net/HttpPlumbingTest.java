/*
 * Checks RetrofitManager's request and response handling against a MockWebServer on localhost.
 * Before each test the server starts, the stored authorization is cleared, and both
 * RetrofitManager and RetrofitUrlManager's global domain point at the server. The test sends three
 * queued answers in order through Probe and inspects each recorded request. A versioned request
 * gets a path prefix and the platform header, and it sends no Authorization while no token is
 * stored; the token in its answer is kept. A NO_TOKEN request neither sends nor replaces that
 * token, and the next ordinary request carries it.
 */
package com.calnevio.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.http.RetrofitManager;
import com.calnevio.base.net.http.UrlConstants;

import io.reactivex.rxjava3.core.Observable;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/** RetrofitManager's interceptors against a server on localhost. */
@RunWith(RobolectricTestRunner.class)
public class HttpPlumbingTest {

    interface Probe {
        @Headers({UrlConstants.Header.API_VERSION_V1})
        @GET("/user/info")
        Observable<BaseResponse<Object>> v1();

        @Headers({RetrofitManager.NO_TOKEN})
        @GET("/app/version/checkVersion")
        Observable<BaseResponse<Object>> noToken();
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // Clears a token that an earlier test may have left in RetrofitManager's static state, so
        // the first request goes out without one.
        RetrofitManager.setAuthorization(null);
        RetrofitManager.getInstance().init(server.url("/").toString());
        // the app sets the global domain to its server once it knows it; here the server is this test's
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void versionPrefixHeadersAndTokenKeptFromResponse() throws Exception {
        Probe probe = RetrofitManager.getInstance().getRetrofit().create(Probe.class);
        server.enqueue(new MockResponse().setBody("{\"resultCode\":1}").addHeader("Authorization", "token-1"));
        server.enqueue(new MockResponse().setBody("{\"resultCode\":1}").addHeader("Authorization", "token-2"));
        // The third answer has no Authorization header, so only token-1 from the first answer can
        // be stored when the last request is sent.
        server.enqueue(new MockResponse().setBody("{\"resultCode\":1}"));

        assertEquals(1, probe.v1().blockingFirst().resultCode);
        RecordedRequest first = server.takeRequest();
        // The v1 header turns "/user/info" into "/app/v1/user/info"; Probe's path has no prefix,
        // so it is added on the way out.
        assertEquals("/app/v1/user/info", first.getPath());
        assertEquals(RetrofitManager.PLATFORM_VALUE, first.getHeader(RetrofitManager.PLATFORM_KEY));
        assertNull(first.getHeader("Authorization"));
        assertEquals("token-1", RetrofitManager.getAuthorization());

        // a NO_TOKEN request neither sends the token nor takes a new one from the answer
        probe.noToken().blockingFirst();
        RecordedRequest second = server.takeRequest();
        assertEquals("/app/version/checkVersion", second.getPath());
        assertNull(second.getHeader("Authorization"));
        assertEquals("token-1", RetrofitManager.getAuthorization());

        probe.v1().blockingFirst();
        // An ordinary request made after the NO_TOKEN call sends the token kept from the first
        // answer.
        assertEquals("token-1", server.takeRequest().getHeader("Authorization"));
    }
}
