/*
 * Attaches the cached access token as a Bearer Authorization header, and the stored userId as a
 * uuid header, to each okhttp request. When the reply is 401 and a token was cached, it closes
 * that reply and fetches a new access token with a blocking Retrofit refresh call, saving any
 * token that comes back. It then sends the original request once more with the new header and
 * returns that second response. If the refresh fails for a logged-in user, it logs out of IM and
 * the app and opens LoginActivity, with lockKey stopping concurrent failures from repeating that.
 */
package com.dorrivik.wujigou.net;

import android.content.Context;
import android.text.TextUtils;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.bean.bean.RefreshTokenBean;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.net.api.ApiService;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tencent.imsdk.TIMManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * okhttp拦截器，预处理请求
 */
public class TokenInterceptor implements Interceptor {
    /**
     * Each interceptor instance has its own lock and flag, so two instances would each run the
     * logout path independently.
     */
    private LockKey lockKey = new LockKey();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // 使用缓存的token
        String access_token = SPStaticUtils.getString(Constants.token);
        String userId = SPStaticUtils.getString("userId");

        requestBuilder.addHeader("Authorization", "Bearer " + access_token);
        requestBuilder.addHeader("uuid", userId);

        Response response = chain.proceed(requestBuilder.build());
        // 处理token过期
        if (isTokenExpired(response) && !TextUtils.isEmpty(access_token)) { // 401并且有token时获取新token
            // Releases the 401 response's body and connection before the chain is proceeded a
            // second time.
            response.close();
            String refreshTokenValue = SPStaticUtils.getString(Constants.refreshToken);
            String newAccessToken = getNewToken(refreshTokenValue);

            // Rebuilt from the untouched original request rather than from requestBuilder, so the
            // old Authorization header is not sent next to the new one.
            Request newRequest = chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer " + newAccessToken)
                    .addHeader("uuid", userId)
                    .build();
            // The retried response is returned whatever its code, so a second 401 triggers no
            // further refresh.
            return chain.proceed(newRequest);
        }
        return response;
    }

    private boolean isTokenExpired(Response response) {
        return response.code() == 401;
    }

    private String getNewToken(String refreshToken) throws IOException {
        String accessToken = null;
        Call<RefreshTokenBean> call;
        String loginType = SPStaticUtils.getString(Constants.loginType);
        String loginUserName = SPStaticUtils.getString(Constants.loginUserName);
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        // With an empty refresh token no call is made and null is returned.
        if (!TextUtils.isEmpty(refreshToken)) {
            call = apiService.refreshToken(refreshToken,loginType,loginUserName);
            try {
                // execute() is synchronous, so the thread running this interceptor waits for the
                // refresh before the retry.
                retrofit2.Response<RefreshTokenBean> response = call.execute();
                // A refresh failure sends a logged-in user back to login; a logged-out user
                // instead falls through and nothing is saved without a token.
                if (response.code() != 200 && GlobalFun.isLogin()) {
                    //重新登录
                    gotoLoginActivity(GlobalFun.getContext());
                }else {
                    if (response.body() != null) {
                        accessToken = response.body().getAccess_token();
                    }
                    // Stored only when a token came back, so the cached token is kept otherwise.
                    if (!TextUtils.isEmpty(accessToken)) {
                        SPStaticUtils.put(Constants.token, accessToken);
                    }
                }
            } catch (IOException e) {
                // A network error during refresh is only printed; accessToken stays null and
                // intercept still retries the request.
                e.printStackTrace();
            }
        }
        return accessToken;
    }

    private void gotoLoginActivity(Context context) {
        // Concurrent 401s may all fail to refresh; the lock plus flag make only the first one log
        // out. A user logged in again since then clears the flag, so that session can end too.
        synchronized (lockKey){
            if (GlobalFun.isLogin()) {
                lockKey.setFlag(false);
            }
            if (!lockKey.getFlag()) {
                TIMManager.getInstance().logout(null);
                GlobalFun.logout();
                EventBus.getDefault().post(new LoginStateEvent(false));
                ActivityUtils.startActivity(LoginActivity.class);
                lockKey.setFlag(true);
            }
        }
    }
}
