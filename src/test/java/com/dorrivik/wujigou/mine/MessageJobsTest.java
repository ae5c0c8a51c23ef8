/*
 * Exercises the message center from the user's side against the test server. Appeals seeded into
 * the server's state are split by their state field into pending and processed pages. Notices are
 * read, and their unread marks are checked on screen and on the server. Chat goes through the IM
 * SDK, and its conversations appear in the message center. Tests navigate by tapping a control and
 * then opening the Intent the app started, and they wait on shown text or server state instead of
 * sleeping. The private helpers type into the chat, count u1's unread messages and build appeal
 * records.
 */
package com.dorrivik.wujigou.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.event.TIMMessageEvent;
import com.dorrivik.wujigou.testing.Await;
import com.dorrivik.wujigou.ui.activity.AppealMsgDetailsActivity;
import com.dorrivik.wujigou.ui.activity.AppealMsgListActivity;
import com.dorrivik.wujigou.ui.activity.FeedbackActivity;
import com.dorrivik.wujigou.ui.activity.MassageActivity;
import com.dorrivik.wujigou.ui.activity.NoticeActivity;
import com.dorrivik.wujigou.ui.activity.TextActivity;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.ui.goods.NewPeopleDetailActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message center, notices, appeals and chat against the backend
 * replacement, then the rule that reading a notice clears its badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends MineTesting {

    /** 待处理 and 已处理 list the user's appeals by state; 查看详情 shows one in full. */
    @Test
    public void appealsByStateWithDetails() {
        // Records are added under the lock on the server state; state 0 lands on the pending page
        // and state 1 on the processed page.
        synchronized (server.state()) {
            // This appeal carries two comma-separated image URLs, and the detail screen later
            // shows two rows for them; the other appeal has none.
            appeal("ap1", "价格与标价不符", 0, "http://img/a.jpg,http://img/b.jpg");
            appeal("ap2", "商品有破损", 1, "");
        }
        click(open(MassageActivity.class), R.id.tv_representations);
        AppealMsgListActivity appeals = next(AppealMsgListActivity.class);
        ViewPager pager = appeals.findViewById(R.id.viewPager);
        RecyclerView pending = rows(pager.getChildAt(0), R.id.recyclerView, 1);
        assertTrue(shown(row(pending, 0)).contains("价格与标价不符"));
        // The details link inside the row, not the row itself, is what opens the detail screen.
        tap(row(pending, 0).findViewById(R.id.tv_details));
        AppealMsgDetailsActivity detail = next(AppealMsgDetailsActivity.class);
        awaitShown(root(detail), "价格与标价不符");
        assertEquals("待处理", text(detail, R.id.tv_state));
        assertEquals("标价99元，结算109元", text(detail, R.id.tv_content));
        // Two rows, one per image in ap1's comma-separated imgs.
        rows(root(detail), R.id.recyclerView, 2);

        // After switching, the processed page is read from the pager's last child.
        pager.setCurrentItem(1);
        View done = pager.getChildAt(pager.getChildCount() - 1);
        RecyclerView processed = rows(done, R.id.recyclerView, 1);
        assertTrue(shown(row(processed, 0)).contains("商品有破损"));
        assertEquals("已处理", ((TextView) row(processed, 0).findViewById(R.id.tv_state)).getText().toString());
    }

    /** Notices list unread; opening one shows its text and clears its dot and count. */
    @Test
    public void noticeReadClearsItsBadge() {
        click(open(MassageActivity.class), R.id.tv_notice);
        NoticeActivity notices = next(NoticeActivity.class);
        // Two notices are expected from the server's seed data for u1; row 1 starts with its
        // unread dot shown.
        RecyclerView list = rows(root(notices), R.id.recyclerView, 2);
        assertTrue(row(list, 1).findViewById(R.id.iv_unread).isShown());
        tap(row(list, 1));
        TextActivity text = next(TextActivity.class);
        assertEquals("五一活动通知", text(text, R.id.title));
        assertEquals("五一期间全场满100减10，平台券可在领券中心领取。", text(text, R.id.contentTv));
        // After the read, the server's count of notices visible to u1 and unread by u1 drops to
        // one, so both started unread.
        Await.until("read on the server", () -> unread() == 1);

        // back pauses and resumes the list so onResume runs again; the same RecyclerView is then
        // polled until row 1's dot hides while row 0's stays.
        back(notices);
        Await.until("dot cleared", () -> !row(list, 1).findViewById(R.id.iv_unread).isShown());
        assertTrue(row(list, 0).findViewById(R.id.iv_unread).isShown());
    }

    /** The IM listener reports the unread count; 消息 lists this run's chats under the peer's name and opens its entries. */
    @Test
    public void messageCenter() {
        // Logs u1 into the IM SDK before the one-to-one chat with s1 is opened.
        TIMManager.getInstance().login("u1", "sig", null);
        ChatInfo info = new ChatInfo();
        info.setId("s1");
        info.setType(TIMConversationType.C2C);
        ChatActivity chat = open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", info));
        // Sending one message gives this run a conversation that the message center can list.
        say(chat, "有货吗");

        // The sticky unread event is removed first, so the event read below must have been posted
        // after the message center opened; its count is expected to be 0.
        EventBus.getDefault().removeStickyEvent(TIMMessageEvent.class);
        MassageActivity messages = fromMine(R.id.iv_massage, MassageActivity.class);
        assertEquals(0, EventBus.getDefault().getStickyEvent(TIMMessageEvent.class).getCount());
        // The conversation is listed under the shop's name, with the sent text shown in the same
        // view tree.
        awaitShown(root(messages), "无极生鲜超市");
        assertTrue(shown(root(messages)).contains("有货吗"));
        ConversationLayout chats = messages.findViewById(R.id.conversation_layout);
        // The first conversation row opens ChatActivity with a ChatInfo whose id is s1.
        tap(row(chats.getConversationList(), 0));
        assertEquals("s1", ((ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo")).getId());
        // Each entry is only checked for the screen it starts; started reads the next started
        // Intent without opening it.
        click(messages, R.id.tv_notice);
        started(NoticeActivity.class);
        click(messages, R.id.tv_representations);
        started(AppealMsgListActivity.class);
        click(messages, R.id.tv_feedback);
        started(FeedbackActivity.class);
    }

    /** 客服 on a goods detail opens the shop's chat under its name; the goods card sent opens the goods. */
    @Test
    public void chatWithShopAboutGoods() {
        TIMManager.getInstance().login("u1", "sig", null);
        NewPeopleDetailActivity detail = open(NewPeopleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPeopleDetailActivity.class).putExtra("goodsId", "g12"));
        awaitShown(root(detail), "新人专享 酸奶");
        // The service button leads to the shop's chat, which shows the shop name and the goods
        // price.
        click(detail, R.id.tv_bottom_kefu);
        ChatActivity chat = next(ChatActivity.class);
        awaitShown(root(chat), "悦来便利店");
        awaitShown(root(chat), "¥1.00");

        // The send-goods control has no id, so it is found by its exact text.
        tap(withText(root(chat), "发送商品"));
        // The card's views are polled until they exist, since the message is added after sending.
        Await.until("goods card", () -> chat.findViewById(R.id.tv_goods_type) != null);
        assertEquals("新人专享 酸奶", text(chat, R.id.tv_goods_name));
        assertEquals("新人专享", text(chat, R.id.tv_goods_type));
        // The card is tapped through the parent of its name view, and it must open the goods
        // screen for g12.
        tap((View) chat.findViewById(R.id.tv_goods_name).getParent());
        assertEquals("g12", started(NewPeopleDetailActivity.class).getStringExtra("goodsId"));
    }

    /**
     * Takes the last EditText among the decor view's touchables as the input, since it is located
     * without an id. It then fills the input, taps the send control by its text and waits until
     * the words are shown.
     */
    private static void say(ChatActivity chat, String words) {
        EditText input = null;
        for (View v : chat.getWindow().getDecorView().getTouchables()) {
            if (v instanceof EditText) {
                input = (EditText) v;
            }
        }
        input.setText(words);
        tap(withText(root(chat), "发送"));
        awaitShown(root(chat), words);
    }

    /**
     * Counts server messages visible to u1 that u1 has not read, under the lock on the server
     * state.
     */
    private int unread() {
        synchronized (server.state()) {
            return (int) server.state().messages.stream().filter(m -> m.visibleTo("u1") && !m.readBy.contains("u1")).count();
        }
    }

    /**
     * Builds an appeal for u1 with fixed content, subtype and time. The caller must hold the lock
     * on the server state, as appealsByStateWithDetails does around both calls.
     */
    private void appeal(String id, String title, int state, String imgs) {
        State.Appeal a = new State.Appeal();
        a.id = id;
        a.uid = "u1";
        a.title = title;
        a.content = "标价99元，结算109元";
        a.subtype = "价格欺诈";
        a.state = state;
        a.imgs = imgs;
        a.adtime = "2024-05-01 10:00:00";
        server.state().appeals.add(a);
    }
}
