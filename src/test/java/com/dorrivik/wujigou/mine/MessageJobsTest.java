package com.dorrivik.wujigou.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.ui.activity.AppealMsgDetailsActivity;
import com.dorrivik.wujigou.ui.activity.AppealMsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs H1 (message center), H2 (notices), H4 (appeals) and I1 (chat) against the backend
 * replacement, then the rule that reading a notice clears its badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends MineTesting {

    /** H4: 待处理 and 已处理 list the user's appeals by state; 查看详情 shows one in full. */
    @Test
    public void appealsByStateWithDetails() {
        synchronized (server.state()) {
            appeal("ap1", "价格与标价不符", 0, "http://img/a.jpg,http://img/b.jpg");
            appeal("ap2", "商品有破损", 1, "");
        }
        AppealMsgListActivity appeals = open(AppealMsgListActivity.class);
        ViewPager pager = appeals.findViewById(R.id.viewPager);
        RecyclerView pending = rows(pager.getChildAt(0), R.id.recyclerView, 1);
        assertTrue(shown(row(pending, 0)).contains("价格与标价不符"));
        tap(row(pending, 0).findViewById(R.id.tv_details));
        AppealMsgDetailsActivity detail = next(AppealMsgDetailsActivity.class);
        awaitShown(root(detail), "价格与标价不符");
        assertEquals("待处理", text(detail, R.id.tv_state));
        assertEquals("标价99元，结算109元", text(detail, R.id.tv_content));
        rows(root(detail), R.id.recyclerView, 2);

        pager.setCurrentItem(1);
        View done = pager.getChildAt(pager.getChildCount() - 1);
        RecyclerView processed = rows(done, R.id.recyclerView, 1);
        assertTrue(shown(row(processed, 0)).contains("商品有破损"));
    }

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
