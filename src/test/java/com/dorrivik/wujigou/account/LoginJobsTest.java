/*
 * Exercises LoginActivity's login, registration and WeChat paths and the forgotten-password screen
 * through taps and typed text. It checks what the app stores (SPStaticUtils preferences,
 * GlobalFun's login state, the IM login) and what the server keeps, reading the server under its
 * state lock. Client-side checks show their toast right after the tap, while answers from the
 * server are awaited with Await.until. SMS codes are read from the server's state by
 * AccountTest.sendCode.
 */
package com.dorrivik.wujigou.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.event.WXLoginEvent;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.ui.login.ForgetPwdActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.wxapi.WXEntryActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's jobs (log in, register, WeChat login, forgotten password) against the
 * backend replacement, and the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AccountTest {

    /** Phone and password, protocol ticked: the login is stored, IM logs in, the screen closes. */
    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_phone, "13800000000");
        type(login, R.id.edit_password, "123456");
        // Without the ticked protocol box the login is refused with a toast before any request, as
        // inputChecksAndWrongPassword shows.
        click(login, R.id.chk_protocol);
        click(login, R.id.tv_login);
        Await.until("login screen closed", login::isFinishing);

        assertTrue(GlobalFun.isLogin());
        assertEquals("u1", GlobalFun.getUserId());
        assertEquals("13800000000", SPStaticUtils.getString("userPhone"));
        // The typed password is not kept in preferences after a successful login.
        assertEquals("", SPStaticUtils.getString("password"));
        assertEquals("5", SPStaticUtils.getString(Constants.loginType));
        synchronized (server.state()) {
            // The stored token must be one the server issued for u1, so the app has kept the token
            // from the login reply.
            assertEquals("u1", server.state().accessTokens.get(SPStaticUtils.getString(Constants.token)).uid);
        }
        assertEquals("u1", TIMManager.getInstance().getLoginUser());
    }

    /** Register tab, SMS code, password twice: the server keeps the new user, who can log in. */
    @Test
    public void registerWithSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register_title);
        assertTrue(login.findViewById(R.id.RegistLay).isShown());
        type(login, R.id.edit_phone2, "13911112222");
        // The code is read only after the countdown shows, by which time the server has created it
        // for this phone.
        String code = sendCode(login, R.id.tv_send_auth_code, "13911112222");
        type(login, R.id.edit_auth_code, code);
        type(login, R.id.edit_again_pwd, "secret1");
        type(login, R.id.edit_pwd, "secret1");
        click(login, R.id.chk_protocol);
        click(login, R.id.tv_register);
        Await.until("registered", login::isFinishing);

        assertTrue(ShadowToast.showedToast("注册成功"));
        // Registering closes the screen but does not log the new user in.
        assertFalse(GlobalFun.isLogin());
        synchronized (server.state()) {
            State.User user = server.state().userByPhone("13911112222");
            assertNotNull(user);
            // The server keeps the password in its stored form, which differs from the text typed.
            assertEquals("c2VjcmV0MQ==", user.password);
        }
    }

    /**
     * Collects the codes of WeChat login events; it is registered only around the callback step.
     */
    public static class WXLoginCatcher {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void on(WXLoginEvent event) {
            codes.add(event.getCode());
        }
    }

    /** The Umeng stand-in refuses the WeChat sign-in; WeChat's refusal reaches the callback screen. */
    @Test
    public void weChatLoginRefused() {
        // Registers a package named com.tencent.mm with the package manager, so a check for the
        // installed app finds it and the tap goes on to the sign-in, which answers with the 2008
        // error.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.chk_protocol);
        click(login, R.id.iv_login_weixin);
        Await.until("refusal", () -> ShadowToast.showedToast("失败：错误码：2008 错误信息：没有安装应用"));
        assertFalse(GlobalFun.isLogin());

        WXLoginCatcher catcher = new WXLoginCatcher();
        EventBus.getDefault().register(catcher);
        try {
            // A denied auth response is written into extras the way the SDK reads them back, so
            // WXEntryActivity handles it as an incoming answer.
            SendAuth.Resp refused = new SendAuth.Resp();
            refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            Bundle extras = new Bundle();
            refused.toBundle(extras);
            open(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras));
            // Exactly one event is posted for the refusal, and it carries an empty code.
            assertEquals(1, catcher.codes.size());
            assertEquals("", catcher.codes.get(0));
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    /** 忘记密码 from the login screen sets a new password with the SMS code; the old one stops working. */
    @Test
    public void forgetPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_pws);
        // next checks that the started intent targets ForgetPwdActivity and builds the screen from
        // that intent.
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title));

        type(forget, R.id.et_phone, "13800000000");
        type(forget, R.id.et_code, sendCode(forget, R.id.tv_send_code, "13800000000"));
        type(forget, R.id.et_password, "newpass");
        type(forget, R.id.et_sure_password, "newpass");
        click(forget, R.id.tv_submit);
        Await.until("password changed", forget::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));

        // The login screen stays open under the reset screen, so the same instance is used for
        // both login attempts.
        type(login, R.id.edit_phone, "13800000000");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.chk_protocol);
        click(login, R.id.tv_login);
        // The server now refuses the old password, which shows the change reached it.
        Await.until("old password refused", () -> ShadowToast.showedToast("手机号或密码错误"));
        type(login, R.id.edit_password, "newpass");
        click(login, R.id.tv_login);
        Await.until("login with the new password", login::isFinishing);
    }

    /** The input checks before any request, and a wrong password answered by the server. */
    @Test
    public void inputChecksAndWrongPassword() {
        LoginActivity login = open(LoginActivity.class);
        // With both fields empty the empty-input check fires first, ahead of the protocol check.
        click(login, R.id.tv_login);
        assertTrue(ShadowToast.showedToast("手机号或密码不能为空"));
        type(login, R.id.edit_phone, "13800000000");
        type(login, R.id.edit_password, "wrong");
        click(login, R.id.tv_login);
        assertTrue(ShadowToast.showedToast("请先阅读协议并选择同意再进行登录"));
        click(login, R.id.chk_protocol);
        click(login, R.id.tv_login);
        Await.until("server refusal", () -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(GlobalFun.isLogin());

        // The protocol box stays ticked from the login attempt above, so this tap unticks it and
        // the register attempt is refused for the protocol.
        click(login, R.id.tv_register_title);
        click(login, R.id.chk_protocol);
        click(login, R.id.tv_register);
        assertTrue(ShadowToast.showedToast("请先阅读协议并选择同意再进行注册"));
        click(login, R.id.chk_protocol);
        type(login, R.id.edit_phone2, "13911113333");
        click(login, R.id.tv_register);
        // The phone is filled in but the code is not, so the empty-code check answers.
        assertTrue(ShadowToast.showedToast("验证码不能为空"));
        type(login, R.id.edit_auth_code, "123456");
        type(login, R.id.edit_again_pwd, "one");
        type(login, R.id.edit_pwd, "two");
        click(login, R.id.tv_register);
        // Mismatched passwords are caught locally, so the screen is not finishing.
        assertTrue(ShadowToast.showedToast("两次输入的密码不一致"));
        assertFalse(login.isFinishing());
    }
}
