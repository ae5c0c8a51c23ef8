/*
 * Drives SetActivity and the screens it opens (binding a phone, closing the account, cache and
 * update checks), plus logout and the password-change screen. Where a test needs a particular
 * user, that user is added straight to the server's state under its lock. Confirmation dialogs are
 * answered through AccountTest.confirm, which also checks their message. Steps answered by the
 * server are waited for with Await.until.
 */
package com.dorrivik.wujigou.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.common.Constants;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.ui.activity.BindAccountActivity;
import com.dorrivik.wujigou.ui.activity.CloseAccountActivity;
import com.dorrivik.wujigou.ui.activity.ResetPasswordActivity;
import com.dorrivik.wujigou.ui.activity.SetActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the settings screen (bind, log out, close account, cache and update)
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AccountTest {

    /** A user who came in by WeChat binds a phone with its SMS code; the server keeps it. */
    @Test
    public void bindPhone() {
        // A user with an empty phone and a union id, so the settings screen offers to bind a phone
        // and shows this user's WeChat name.
        synchronized (server.state()) {
            State.User wx = new State.User();
            wx.uuid = "wx1";
            wx.phone = "";
            wx.unionid = "union-1";
            wx.wxName = "微信小明";
            server.state().users.add(wx);
        }
        // Logs in by this user's uuid rather than the default test user.
        TestLogin.login(server, "wx1");
        SetActivity set = open(SetActivity.class);
        assertEquals("绑定手机号", text(set, R.id.tv_bind));
        Await.until("bound WeChat name", () -> "微信小明".equals(text(set, R.id.tv_bind_name)));

        click(set, R.id.fl_bind);
        BindAccountActivity bind = next(set, BindAccountActivity.class);
        assertEquals("未绑定", text(bind, R.id.tv_phone));
        assertEquals("微信小明", text(bind, R.id.tv_wx_name));
        click(bind, R.id.tv_phone_action);
        type(bind, R.id.et_phone, "13922223333");
        // The code is requested for the new phone; after binding, the server must hold that phone
        // on this user's record.
        type(bind, R.id.et_code, sendCode(bind, R.id.tv_send_code, "13922223333"));
        type(bind, R.id.et_password, "pass99");
        type(bind, R.id.et_sure_password, "pass99");
        click(bind, R.id.tv_bind_phone);
        Await.until("bound", bind::isFinishing);

        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals("13922223333", SPStaticUtils.getString("userPhone"));
        synchronized (server.state()) {
            assertEquals("13922223333", server.state().user("wx1").phone);
        }
    }

    /** 修改密码 (a screen nothing opens yet): neither a mismatch nor a match leaves the loading cover up. */
    @Test
    public void changePasswordEndsLoading() {
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.et_password, "123456");
        type(reset, R.id.et_new_password, "abc123");
        // The confirmation differs from the new password by one character, to reach the mismatch
        // path.
        type(reset, R.id.et_pwd, "abc124");
        click(reset, R.id.tv_amend);
        assertTrue(ShadowToast.showedToast("密码不一致"));
        // The loading view must be gone after the mismatch, and again after the matching attempt
        // whatever the outcome of the request.
        assertEquals(View.GONE, reset.findViewById(R.id.loading).getVisibility());
        type(reset, R.id.et_pwd, "abc123");
        click(reset, R.id.tv_amend);
        assertEquals(View.GONE, reset.findViewById(R.id.loading).getVisibility());
    }

    /** 退出登录 after the confirmation clears the stored login and logs IM out. */
    @Test
    public void logOutClearsStoredLogin() {
        TestLogin.login(server, TestLogin.USER);
        // IM is logged in directly so that the logout has an IM session to end.
        TIMManager.getInstance().login(TestLogin.USER, "sig", null);
        SetActivity set = open(SetActivity.class);
        click(set, R.id.fl_out_login);
        // The logout runs only after the dialog's positive button is pressed.
        confirm("是否退出登录？");

        assertTrue(set.isFinishing());
        assertFalse(GlobalFun.isLogin());
        assertEquals("", GlobalFun.getUserId());
        assertEquals("", SPStaticUtils.getString(Constants.token));
        assertEquals("", SPStaticUtils.getString(Constants.refreshToken));
        assertFalse(SPStaticUtils.getBoolean(Constants.IS_LOGIN));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    /** The account is closed after ticking the agreement; it can no longer log in, another one can and is back on MainActivity. */
    @Test
    public void closeAccountThenLoginRefused() {
        TestLogin.login(server, TestLogin.USER);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", 4));
        click(main, R.id.iv_set);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.fl_close_account);
        CloseAccountActivity close = next(set, CloseAccountActivity.class);
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("账户138****0000进行注销", text(close, R.id.tv_account));
        click(close, R.id.tv_close_account);
        assertTrue(ShadowToast.showedToast("请先阅读并同意用户注销协议"));

        click(close, R.id.cb_protocol);
        click(close, R.id.tv_close_account);
        // Polls the latest dialog; a missing or hidden dialog, or one with no message view, just
        // keeps the wait going.
        Await.until("closed", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The progress dialog (正在注销) shows first; wait for the answer's dialog.
            TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return message != null && "账号已注销".contentEquals(message.getText());
        });
        confirm("账号已注销");
        assertFalse(GlobalFun.isLogin());
        assertTrue(close.isFinishing());

        // After the account is closed, the app starts LoginActivity from the close screen.
        LoginActivity login = next(close, LoginActivity.class);
        type(login, R.id.edit_phone, "13800000000");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.chk_protocol);
        click(login, R.id.tv_login);
        Await.until("login refused", () -> ShadowToast.showedToast("该账号已注销"));
        assertFalse(GlobalFun.isLogin());

        // A second user with another phone but the same stored password, so the phone is the only
        // difference from the closed account.
        synchronized (server.state()) {
            State.User other = new State.User();
            other.uuid = "u2";
            other.phone = "13922223333";
            other.password = server.state().user(TestLogin.USER).password;
            server.state().users.add(other);
        }
        type(login, R.id.edit_phone, "13922223333");
        click(login, R.id.tv_login);
        Await.until("logged in", login::isFinishing);
        // Logging in this way finishes the settings screen but leaves MainActivity running.
        assertTrue(set.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** The cache size and its clearing, which keeps login, consent and location; only a newer version is offered. */
    @Test
    public void cacheAndUpdate() throws IOException {
        TestLogin.login(server, TestLogin.USER);
        // Sets the values that clearing the cache must keep: the first-login flag, a stored town
        // and the token.
        GlobalFun.setFirstLogin(true);
        SPStaticUtils.put("town", "东城区");
        String token = SPStaticUtils.getString(Constants.token);
        File cached = new File(GlobalFun.sCachePath, "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 3 × 1024 zero bytes, so the size the screen shows is exactly 3KB.
            out.write(new byte[3 * 1024]);
        }
        SetActivity current = open(SetActivity.class);
        // While the server's version equals the app's, the row shows the current version and
        // tapping it only shows a toast.
        Await.until("same version checked", () -> text(current, R.id.tv_update_version).equals("当前版本：1.0.0.1"));
        click(current, R.id.fl_update_version);
        assertTrue(ShadowToast.showedToast("已是最新版本，无需更新"));

        synchronized (server.state()) {
            // Raising the server's version makes a newly opened SetActivity offer an update.
            server.state().version.no = "1.0.1";
        }
        SetActivity set = open(SetActivity.class);
        assertEquals("3KB", text(set, R.id.tv_clear_cache));
        Await.until("version checked", () -> text(set, R.id.tv_update_version).equals("有最新版本:1.0.1"));

        click(set, R.id.fl_update_version);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("有新版本，是否更新？", ((android.widget.TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.dismiss();

        click(set, R.id.fl_clear_cache);
        confirm("确定删除所有缓存？");
        // Clearing deletes the cached file and resets the size to 0KB, but the token, login flag,
        // first-login flag and location all survive.
        assertEquals("0KB", text(set, R.id.tv_clear_cache));
        assertFalse(cached.exists());
        assertEquals(token, SPStaticUtils.getString(Constants.token));
        assertTrue(SPStaticUtils.getBoolean(Constants.IS_LOGIN));
        assertTrue(GlobalFun.isFirstLogin());
        assertTrue(GlobalFun.isLocation());
    }
}
