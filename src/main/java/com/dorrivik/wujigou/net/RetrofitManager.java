package com.dorrivik.wujigou.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two Retrofit clients of the shop backend, on one base URL: the plain one (anonymous calls and
 * the token refresh) and the login one, whose OkHttp client carries TokenInterceptor.
 * <p>
 * The base URL is the system property {@value #BASE_URL_PROPERTY} (default {@value #DEFAULT_BASE_URL},
 * the backend replacement on this machine); getInstance() builds new clients when it changes.
 */
public class RetrofitManager {

    public static final String BASE_URL_PROPERTY = "shop.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    private static final int TIMEOUT_SECONDS = 15;

    private static RetrofitManager sInstance;

    private final String mBaseUrl;
    private final Retrofit mRetrofit;
    private final Retrofit mLoginRetrofit;

    private RetrofitManager(String baseUrl) {
        mBaseUrl = baseUrl;
        mRetrofit = build(baseUrl, newClient().build());
        mLoginRetrofit = build(baseUrl, newClient().addInterceptor(new TokenInterceptor()).build());
    }

    public static synchronized RetrofitManager getInstance() {
        String baseUrl = baseUrl();
        if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
            sInstance = new RetrofitManager(baseUrl);
        }
        return sInstance;
    }

    /**
     * The configured base URL, always ending in "/".
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * A service on the plain client (no token).
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * A service on the login client (token headers, refresh on 401).
     */
    public <T> T createLogin(Class<T> service) {
        return mLoginRetrofit.create(service);
    }

    private static OkHttpClient.Builder newClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
