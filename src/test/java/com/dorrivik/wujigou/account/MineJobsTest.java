/*
 * Checks the Mine tab of MainActivity while logged out, after a login announced by a
 * LoginStateEvent, and after a nickname change made through the settings screens. The logins come
 * from TestLogin against the server, so the tab's data arrives from its replies and is awaited.
 */
package com.dorrivik.wujigou.account;

import android.content.Intent;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.event.LoginStateEvent;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Opened;
import com.dorrivik.wujigou.testing.TestLogin;
import com.dorrivik.wujigou.ui.activity.ResetInfoActivity;
import com.dorrivik.wujigou.ui.activity.SetActivity;
import com.dorrivik.wujigou.ui.login.LoginActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the Mine tab of MainActivity (overview, avatar and nickname) against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AccountTest {

    private MainActivity openMine() {
        // The tag extra of 4 is how these tests open MainActivity on the Mine tab.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", 4));
    }

    /** Logged out every entry asks for a login; after the login the user's data shows. */
    @Test
    public void mineOverviewAfterLogin() {
        MainActivity main = openMine();
        assertEquals("未登录", text(main, R.id.tv_my_name));
        click(main, R.id.rl_collect);
        assertTrue(ShadowToast.showedToast("请登录"));
        // A logged-out entry shows a toast and also starts LoginActivity; the started intent is
        // only inspected, not opened.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestLogin.login(server, TestLogin.USER);
        // The event is posted by hand so that the already open tab reloads for the new login.
        EventBus.getDefault().post(new LoginStateEvent(true));
        Await.until("user's data", () -> "测试用户".equals(text(main, R.id.tv_my_name))
                && main.findViewById(R.id.iv_message_unit).isShown());
        assertTrue(main.findViewById(R.id.iv_my_type).isShown());
        click(main, R.id.iv_set);
        assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new nickname from the settings is kept by the server and shows when Mine shows again. */
    @Test
    public void editNicknameShowsOnMine() {
        TestLogin.login(server, TestLogin.USER);
        MainActivity main = openMine();
        Await.until("nickname", () -> "测试用户".equals(text(main, R.id.tv_my_name)));

        click(main, R.id.iv_set);
        SetActivity set = next(main, SetActivity.class);
        // Main is paused and stopped while the settings screens are on top, so restarting it later
        // runs the lifecycle steps that refresh Mine.
        Opened.controller(main).pause().stop();
        click(set, R.id.fl_amend_name_img);
        ResetInfoActivity info = next(set, ResetInfoActivity.class);
        assertEquals("测试用户", text(info, R.id.tv_nickname));
        click(info, R.id.tv_modification);
        // An empty nickname is refused locally with a toast.
        type(info, R.id.et_nickname, "");
        click(info, R.id.tv_done);
        assertTrue(ShadowToast.showedToast("昵称不能为空"));
        type(info, R.id.et_nickname, "小明");
        click(info, R.id.tv_done);
        Await.until("saved", info::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("小明", SPStaticUtils.getString("nickname"));

        // The stored nickname is cleared, so the wait below passes only if Mine shows the name
        // from the server's reply rather than from preferences.
        SPStaticUtils.put("nickname", "");
        Opened.controller(main).restart().start().resume();
        Await.until("new nickname from getMineInfo", () -> "小明".equals(text(main, R.id.tv_my_name)));
    }
}
