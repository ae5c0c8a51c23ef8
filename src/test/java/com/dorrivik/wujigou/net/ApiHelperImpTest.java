/*
 * Calls ApiHelperImp requests directly, without screens, and subscribes to each with an Outcome, a
 * BaseObserver that records which callback fired. This checks how successes, business failures,
 * transport failures and a zjstate flag are routed and toasted. The test server starts before each
 * test. Some tests point the base URL system property at a local HttpServer of their own and
 * restore it afterwards, since the app reads it on each request. Token tests put tokens into
 * SPStaticUtils and expire them in the server state to drive the refresh and logout paths.
 */
package com.dorrivik.wujigou.net;

import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.bean.AnswerBean;
import com.dorrivik.wujigou.bean.bean.LoginBean;
import com.dorrivik.wujigou.bean.bean.MineInfoBean;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.testing.TestServer;
import com.dorrivik.wujigou.utils.Base64Util;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import shopbackend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * BaseObserver's branches and TokenInterceptor, through ApiHelperImp against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperImpTest {

    /**
     * Set to null when a test stops it early, which tearDown checks before stopping it.
     */
    private ShopServer server;
    private final ApiHelper api = new ApiHelperImp();

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        Opened.closeAll();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void successGoesToOnSuccess() {
        Outcome<AnswerBean> out = run(api.getAnswerList());
        assertFalse(out.success.getData().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessFailureToastsResultNote() {
        // An unregistered number gets a business failure: onExceptions receives the server's
        // resultNote, and the same text is toasted.
        Outcome<LoginBean> out = run(api.userLogin("13900000001", Base64Util.encodeData("nope12")));
        assertNull(out.success);
        assertEquals("该手机号未注册", out.exception.getMessage());
        assertTrue(ShadowToast.showedToast("该手机号未注册"));
    }

    @Test
    public void serverDownIsTransportError() {
        // With the server stopped, the request lands in onFailed with the connection-failure
        // message; server is nulled so tearDown does not stop it again.
        server.stop();
        server = null;
        Outcome<AnswerBean> out = run(api.getAnswerList());
        assertEquals("连接失败", out.failure.getMessage());
        assertTrue(ShadowToast.showedToast("连接失败"));
    }

    /** The replacement never sends zjstate 1, so this one answer comes from a server of its own. */
    @Test
    public void zjstateOneIsDropped() throws Exception {
        // Every request to this server gets the same answer, with zjstate 1.
        HttpServer http = ownServer("{\"result\":1,\"resultNote\":\"维护中\",\"zjstate\":1}", new ArrayList<>());
        try {
            Outcome<AnswerBean> out = run(api.getAnswerList());
            // None of the three result callbacks fires and no toast shows, yet run returns because
            // done is set in onComplete or onError.
            assertTrue(out.success == null && out.exception == null && out.failure == null);
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            http.stop(0);
            // The app reads this property on each request: point it back at the backend replacement.
            System.setProperty("shop.baseUrl", server.baseUrl());
        }
    }

    /** Log in, register, forgotten password and phone binding send the password in the body, not the URL. */
    @Test
    public void passwordsStayOutOfTheUrl() throws Exception {
        List<String> requests = new ArrayList<>();
        // Any success answer will do; only the recorded requests are checked.
        HttpServer http = ownServer("{\"result\":0,\"resultNote\":\"\"}", requests);
        try {
            // The same encoded string is passed for every password argument so it can be searched
            // for in each request.
            run(api.userLogin("13912345678", "c2VjcmV0"));
            run(api.userRegister("13912345678", "1234", "c2VjcmV0", "c2VjcmV0", "k"));
            run(api.forgetPassword("13912345678", "c2VjcmV0", "1234", "c2VjcmV0", "k"));
            run(api.bindPhone("13912345678", "k", "1234", "c2VjcmV0", "c2VjcmV0"));
        } finally {
            http.stop(0);
            System.setProperty("shop.baseUrl", server.baseUrl());
        }
        // One recorded request per call.
        assertEquals(4, requests.size());
        for (String request : requests) {
            // Each record is "URI|body", so the part before the first "|" is the URI with its
            // query.
            String url = request.substring(0, request.indexOf('|'));
            assertFalse(request, url.contains("c2VjcmV0"));
            // The password must appear as a form field in the body.
            assertTrue(request, request.substring(url.length()).contains("password=c2VjcmV0"));
        }
    }

    @Test
    public void registerThenLoginThenTokenRequest() {
        signIn("13912345678", "abc123");
        MineInfoBean mine = run(api.getMineInfo(null)).success;
        // The server gives a new user a nickname that is the phone with its middle four digits
        // masked.
        assertEquals("139****5678", mine.getData().getNickName());
    }

    @Test
    public void expiredTokenIsRefreshedAndRetried() {
        TestLogin.login(server, TestLogin.USER);
        String token = SPStaticUtils.getString(Constants.token);
        synchronized (server.state()) {
            // Setting expires to 0 expires the stored access token on the server, so the request
            // has to refresh it.
            server.state().accessTokens.get(token).expires = 0;
        }
        assertNotNull(run(api.getMineInfo(null)).success);
        // The retried request succeeds, and a different token is stored.
        assertNotEquals(token, SPStaticUtils.getString(Constants.token));
    }

    /** A refresh the server refuses logs the user out, and again after the user logs in anew. */
    @Test
    public void refusedRefreshLogsOutEverySession() {
        // Two rounds also cover logging in again after a forced logout.
        for (int session = 1; session <= 2; session++) {
            TestLogin.login(server, TestLogin.USER);
            synchronized (server.state()) {
                server.state().accessTokens.get(SPStaticUtils.getString(Constants.token)).expires = 0;
                // With both tokens expired, the refresh is refused.
                server.state().refreshTokens.get(SPStaticUtils.getString(Constants.refreshToken)).expires = 0;
            }
            run(api.getMineInfo(null));
            assertFalse("session " + session + " logged out", com.dorrivik.wujigou.GlobalFun.isLogin());
        }
    }

    /** A server of its own, with the app pointed at it: every request gets this answer and is noted as "URI|body". */
    private static HttpServer ownServer(String answer, List<String> requests) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the property is set.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // The request is noted as URI and UTF-8 body before the answer is sent.
            requests.add(ex.getRequestURI() + "|" + okio.Okio.buffer(okio.Okio.source(ex.getRequestBody())).readUtf8());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        System.setProperty("shop.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return http;
    }

    /** Registers with the SMS code the server logged, logs in and stores the login as LoginActivity does. */
    private void signIn(String phone, String password) {
        // The key from the SMS request and the code the server stored for this phone feed the
        // registration.
        String key = String.valueOf(run(api.sendSmsCode(null, phone, null)).success.getData().get("key"));
        String code = server.state().smsCodes.get(phone).code;
        String pwd = Base64Util.encodeData(password);
        run(api.userRegister(phone, code, pwd, pwd, key));
        LoginBean.DataBean login = run(api.userLogin(phone, pwd)).success.getData();
        // The tokens and user fields are stored under the keys the app reads, so later requests
        // carry this login.
        SPStaticUtils.put(Constants.token, login.getAccess_token());
        SPStaticUtils.put(Constants.refreshToken, login.getRefresh_token());
        SPStaticUtils.put("userId", login.getLoginUser().getUuid());
        SPStaticUtils.put(Constants.loginType, login.getLoginUser().getType());
        SPStaticUtils.put(Constants.loginUserName, login.getLoginUser().getUsername());
    }

    /** Subscribes as the screens do (request on io, result on the main thread) and waits for the end. */
    private static <T extends BaseBean> Outcome<T> run(Observable<T> request) {
        Outcome<T> out = new Outcome<>();
        // Await polls until onComplete or onError has set done.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out);
        Await.until("the request", () -> out.done);
        return out;
    }

    /**
     * Keeps the value or error each callback last received; done is set only after BaseObserver's
     * own onComplete or onError has run.
     */
    private static class Outcome<T extends BaseBean> extends BaseObserver<T> {
        T success;
        ApiException exception;
        ApiException failure;
        boolean done;

        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void onExceptions(ApiException e) {
            exception = e;
        }

        @Override
        public void onFailed(ApiException e) {
            failure = e;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            done = true;
        }
    }
}
