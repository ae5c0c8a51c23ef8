/*
 * Walks the service entries of the Mine tab against the test server. The share and shop pages load
 * pictures and try to share them, and the share ends in a failure toast that the tests wait for.
 * Customer service opens chat, the dialer and the FAQ list. The feedback form either stores a
 * record on the server or stops at its first failing check. Navigation taps a control and opens
 * the Intent the app started, and server effects are read under the lock on the server state.
 */
package com.dorrivik.wujigou.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.testing.Fields;
import com.dorrivik.wujigou.ui.activity.AboutActivity;
import com.dorrivik.wujigou.ui.activity.AnswerActivity;
import com.dorrivik.wujigou.ui.activity.AnswerDetailActivity;
import com.dorrivik.wujigou.ui.activity.FeedbackActivity;
import com.dorrivik.wujigou.ui.activity.PlaneActivity;
import com.dorrivik.wujigou.ui.activity.ServiceHelpActivity;
import com.dorrivik.wujigou.ui.activity.ShareShopActivity;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing the app, opening a shop, about, customer service with its FAQ, and feedback
 * against the backend replacement, then the feedback form's input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends MineTesting {

    /** Each page shows its picture from the backend and shares it through the Umeng stand-in. */
    @Test
    public void shareAppShopAndAbout() {
        MainActivity main = mine();
        // The share page is visited twice from the same Main screen and closed in between, so a
        // second visit must load and share just as the first did.
        for (int visit = 0; visit < 2; visit++) {
            click(main, R.id.fl_plane);
            PlaneActivity plane = next(PlaneActivity.class);
            awaitPicture(plane, R.id.iv_share);
            // 微信好友 does nothing until the screen's own Bitmap request, which may land later, has delivered.
            Await.until("the Bitmap to share", () -> Fields.read(plane, "bitmap") != null);
            click(plane, R.id.tv_share);
            // The share sheet is the latest dialog; it must be showing and must carry its finish
            // button.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing() && sheet.findViewById(R.id.tv_finish_share) != null);
            tap(sheet.findViewById(R.id.tv_share));
            // The failure toast comes back asynchronously, so it is polled for.
            Await.until("app share answered", () -> ShadowToast.showedToast("分享失败：没有安装微信"));
            tap(sheet.findViewById(R.id.tv_finish_share));
            assertTrue(!sheet.isShowing());
            // Toasts are reset so that the second visit's wait cannot be satisfied by the first
            // visit's toast.
            ShadowToast.reset();
            // close finishes and destroys the page, so the next tap must start a new one.
            close(plane);
        }

        click(main, R.id.fl_about);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("当前版本：1.0.0", text(about, R.id.tv_version));
        awaitPicture(about, R.id.iv_about_code);
        // About stays open; the next entry is tapped on the same Main screen.
        click(main, R.id.fl_open_shop);
        ShareShopActivity shop = next(ShareShopActivity.class);
        assertTrue(shown(root(shop)).contains("我要开店"));
        awaitPicture(shop, R.id.iv_shop_code);
        click(shop, R.id.tv_share);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        Await.until("share answered", () -> ShadowToast.showedToast("分享失败：没有安装微信"));
    }

    /** The picture the backend replacement serves has arrived in the ImageView. */
    private static void awaitPicture(android.app.Activity screen, int id) {
        Await.until("picture", () -> ((ImageView) screen.findViewById(id)).getDrawable() != null);
    }

    /** 客服帮助 opens the online service chat, the dialer and the FAQ, whose rows show their answers. */
    @Test
    public void serviceHelpAndFaq() {
        ServiceHelpActivity help = fromMine(R.id.fl_keFu, ServiceHelpActivity.class);
        click(help, R.id.fl_online_service);
        // The chat is started from a callback, so awaitStarted polls for its Intent instead of
        // reading it at once.
        ChatActivity chat = open(ChatActivity.class, awaitStarted(ChatActivity.class));
        awaitShown(root(chat), "在线客服");
        click(help, R.id.fl_service_tel);
        // The dialer is not opened; its Intent must be ACTION_DIAL on a tel: URI of the app's
        // service number string.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:" + help.getString(R.string.service_tel_phone), dial.getAction() + " " + dial.getData());

        click(help, R.id.fl_answer);
        AnswerActivity answers = next(AnswerActivity.class);
        // Three FAQ rows. Row 1 shows "2:" before its question, so the numbering shown starts at 1
        // for row 0.
        RecyclerView list = rows(root(answers), R.id.recyclerView, 3);
        assertEquals("2:订单如何申请退款？", shown(row(list, 1)));
        tap(row(list, 1));
        AnswerDetailActivity detail = next(AnswerDetailActivity.class);
        assertEquals("订单如何申请退款？", text(detail, R.id.tv_title));
        assertTrue(text(detail, R.id.tv_content).startsWith("在订单列表或订单详情中点击“申请退款”"));
    }

    /** A filled form is stored by the server for this user and the screen closes. */
    @Test
    public void feedbackStored() {
        click(open(ServiceHelpActivity.class), R.id.fl_feedback);
        FeedbackActivity form = next(FeedbackActivity.class);
        type(form, R.id.et_title, "配送太慢");
        type(form, R.id.et_context, "希望增加晚间配送");
        type(form, R.id.et_phone, "13800000000");
        click(form, R.id.tv_submission);
        // The screen finishes only after the server answers, so isFinishing is polled.
        Await.until("sent", form::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        synchronized (server.state()) {
            State.Feedback f = server.state().feedbacks.get(0);
            // The four stored fields are joined by "|" so that one assertion compares them all.
            assertEquals("u1|配送太慢|希望增加晚间配送|13800000000", f.uid + "|" + f.quest + "|" + f.detail + "|" + f.phoneNum);
        }
    }

    /** Title, content, phone and its length are checked in this order; nothing is sent. */
    @Test
    public void feedbackInputChecks() {
        // Each submit stops at the first empty or invalid field, so fields are filled one at a
        // time and each new toast is checked.
        FeedbackActivity form = open(FeedbackActivity.class);
        click(form, R.id.tv_submission);
        assertTrue(ShadowToast.showedToast("标题不能为空"));
        type(form, R.id.et_title, "标题");
        click(form, R.id.tv_submission);
        assertTrue(ShadowToast.showedToast("内容不能为空"));
        type(form, R.id.et_context, "内容");
        click(form, R.id.tv_submission);
        assertTrue(ShadowToast.showedToast("手机号不能为空"));
        // Seven digits fails the length check, so the format toast is expected.
        type(form, R.id.et_phone, "1380000");
        click(form, R.id.tv_submission);
        assertTrue(ShadowToast.showedToast("手机号填写不正确"));
        // The form stays open, and the server holds no feedback.
        assertTrue(!form.isFinishing());
        synchronized (server.state()) {
            assertTrue(server.state().feedbacks.isEmpty());
        }
    }
}
