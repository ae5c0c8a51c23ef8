package com.dorrivik.wujigou.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.event.TIMMessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面：首页、分类、附近、购物车、我的 五个标签页。
 * The int extra "tag" picks the tab to show (PaySucceedActivity and InviteFriendActivity send 0);
 * HomeFragment switches tabs through the static mainActivity.
 * It is the IM unread listener: every change of the unread chat count is posted as a sticky
 * TIMMessageEvent, which the home and mine tabs show as their message dot.
 */
public class MainActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher {

    public static MainActivity mainActivity;

    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_classify, R.id.tv_tab_nearby,
            R.id.tv_tab_shopping, R.id.tv_tab_mine};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private TextView[] tabs = new TextView[TAB_IDS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentFragment(index);
                }
            });
        }
        int start = getIntent().getIntExtra("tag", 0);
        if (savedInstanceState != null) {
            // The FragmentManager has restored the tab fragments, each hidden or shown as it was.
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            start = savedInstanceState.getInt("current", start);
        }
        setCurrentFragment(start);
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    @Override
    public void updateUnread(int count) {
        EventBus.getDefault().postSticky(new TIMMessageEvent(count));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current", current);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setCurrentFragment(intent.getIntExtra("tag", 0));
    }

    /**
     * Each tab's fragment is made the first time the tab is shown, then hidden and shown again.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
            case 2:
                return TypeTabsFragment.newInstance(index == 2);
            case 3: return ShoppingFragment.newInstance();
            case 4:
                return MineFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * The home tab starts the location picker (request 100) and the barcode scanner through this
     * activity, so their results come here and are handed to HomeFragment.doSomething. A screen
     * left with back brings no Intent, which doSomething would dereference: it is not handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && fragments[0] instanceof HomeFragment) {
            ((HomeFragment) fragments[0]).doSomething(requestCode, resultCode, data);
        }
    }

    public void setCurrentFragment(int index) {
        if (index < 0 || index >= TAB_IDS.length || index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_content, fragments[index], "tab" + index);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected CharSequence getTitleContent() {
        return null;
    }
}
