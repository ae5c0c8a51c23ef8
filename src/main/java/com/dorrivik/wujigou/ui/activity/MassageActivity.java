/*
 * Shows the message screen, which holds a chat conversation list from the Tencent IM UI kit, three
 * entry rows for notices, appeals and feedback, and an unread badge on the notice row. On create
 * it logs in to IM on a background thread if no user is logged in yet, then loads the
 * conversations. The conversation ids are sent to the app's server to fetch each peer's photo and
 * nickname, which replace the list's icons and titles and are also cached in preferences.
 * Long-pressing a conversation opens a pop menu to pin or delete it, and every resume refetches
 * the notice count. A failed login is retried a few times, refreshes the signature on one specific
 * error code, and otherwise shows a tap-to-retry overlay.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.ChatFaceBean;
import com.dorrivik.wujigou.bean.MsgStateBean;
import com.dorrivik.wujigou.bean.TimTokenBean;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.ListUtil;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.dorrivik.wujigou.utils.SPUtils;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * mApiHelper, bindToLifecycle and showNoContentView are used here but not declared in this class,
 * so they come from BaseActivity's side.
 */
public class MassageActivity extends BaseActivity  {
    @BindView(R.id.tv_notice)
    DrawableTextView tvNotice;
    @BindView(R.id.tv_representations)
    DrawableTextView tvRepresentations;
    @BindView(R.id.tv_feedback)
    DrawableTextView tvFeedback;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    /**
     * Shared by every long-press menu; showItemPopMenu rewrites its action names for each item, so
     * it still holds the labels from the previous menu.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    /**
     * Inflated lazily from a ViewStub the first time a login failure needs it; after that it is
     * only switched between visible and gone.
     */
    private View LogoutView;
    /**
     * Counts failed login retries. It is never reset, so over the activity's life at most toTimNum
     * automatic retries happen in total.
     */
    private int TimNum=0;
    private  int toTimNum =3;
    /**
     * Created at the first badge update and reused afterwards.
     */
    private  QBadgeView badgeView;
    @Override
    protected int getLayout() {
        return R.layout.activity_massage;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(GlobalUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        // Login starts only when the IM SDK has no logged-in user, and it runs off the main
        // thread; initView below does not wait for it.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    toTUIKit();
                }
            }).start();
        }
        initView();
        initPopMenuAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the badge shows counts that changed on other screens such
        // as the notice list.
        getMsgState();
    }

    private void initView() {
        // 初始化会话列表
        conversationLayout.initDefault();
        conversationLayout.initChatList();
        initConversation();
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // The tapped item is always opened as a one-to-one chat, whatever its own type.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(messageInfo.getId());
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setChatName(messageInfo.getTitle());
                Intent intent = new Intent(GlobalFun.getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // The menu is placed at the item's x within its parent but at its y on screen,
                // which is the second element filled by getLocationOnScreen.
                float x = view.getX();
                float y = view.getY();
                int windowHeight = view.getHeight() / 2;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The item passed to the menu is read from the adapter by position rather than
                // taken from the messageInfo argument.
                showItemPopMenu(position, conversationLayout.getConversationList().getAdapter().getItem(position), x, location[1]);
            }
        });
    }

    /**
     * Loads conversations asynchronously. An empty list shows a placeholder whose click runs this
     * method again; otherwise the list's ids go on to getRectokenInfo.
     */
    private void initConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ArrayList<String> arr = new ArrayList<>();
                ConversationProvider provider = (ConversationProvider) data;
                // The provider is attached before the profile lookup, so the list shows at once
                // with the kit's own icons and titles.
                conversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                if (ListUtil.isEmpty(provider.getDataSource())) {
                    showNoContentView(
                            GlobalUtils.getString(R.string.no_message_tip),
                            GlobalUtils.getDrawable(R.drawable.ic_emtpy_message),
                            v -> {
                                initConversation();
                            });
                    // Returning here skips the profile request, since there would be nothing to
                    // look up.
                    return;
                }
                // Ids are collected in list order, and getRectokenInfo relies on the server
                // answering in that same order.
                for (int i = 0; i < provider.getDataSource().size(); i++) {
                    arr.add(provider.getDataSource().get(i).getId());
                }
                getRectokenInfo(arr, provider);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show("加载消息失败");
            }
        });
    }

    /**
     * Asks the server for one face record per conversation id and writes the photo and nickname
     * into the matching ConversationInfo. Records are paired with conversations purely by index,
     * and only when both lists are the same size: with three conversations and three records,
     * record 0 fills conversation 0 and so on; with three conversations and two records the list
     * does not change, though saveUserList still caches both records. Failures are ignored and the
     * list keeps its defaults.
     */
    private void getRectokenInfo(ArrayList<String> arr, ConversationProvider provider) {
        mApiHelper.getChatFace(false, arr)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatFaceBean>() {
                    @Override
                    public void onSuccess(ChatFaceBean bean) {
                        saveUserList(bean);
                        if (bean.getBeans().size() == provider.getDataSource().size()) {
                            for (int i = 0; i < provider.getDataSource().size(); i++) {
                                ConversationInfo conversationInfo = provider.getDataSource().get(i);
                                ChatFaceBean.Beans beans = bean.getBeans().get(i);
                                if (beans != null) {
                                    conversationInfo.setIconUrl(beans.getPhoto());
                                    conversationInfo.setTitle(beans.getNickName());
                                    // A record for any conversation counts as proof that the IM
                                    // session works, so the retry overlay is hidden.
                                    hindLogoutView();
                                }
                            }
                            // Setting the provider again makes the adapter redraw with the new
                            // icons and titles.
                            conversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                        }

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void saveUserList(ChatFaceBean listBeans) {
        if (ListUtil.isEmpty(listBeans.getBeans())) {
            return;
        }
        for (int i = 0; i < listBeans.getBeans().size(); i++) {
            ChatFaceBean.Beans userBean = listBeans.getBeans().get(i);
            if (userBean != null) {
                SPUtils.getInstance("icon_name").put(userBean.getRectoken(), userBean.getNickName() + "@" + userBean.getPhoto());
            }
        }
    }


    @OnClick({R.id.tv_notice, R.id.tv_representations, R.id.tv_feedback})
    public void onViewClicked(View view) {
        // Each case opens its own screen; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.tv_notice:
                ActivityUtils.startActivity(NoticeActivity.class);

                break;
            case R.id.tv_representations:
                ActivityUtils.startActivity(AppealMsgListActivity.class);
                break;
            case R.id.tv_feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);

                break;
        }
    }

    /**
     * 初始化长按弹出PopAction
     */
    private void initPopMenuAction() {
        // Builds the two long-press actions. Pinning and deleting both go through the conversation
        // layout with the pressed position and item.
        List<PopMenuAction> mTopMenu = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        mTopMenu.add(action);

        PopMenuAction delAction = new PopMenuAction();
        delAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                //删除
                conversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delAction.setActionName("删除聊天");
        mTopMenu.add(delAction);

        // Cleared first so that running this again would not duplicate the actions.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(mTopMenu);

    }

    /**
     * 长按会话项后弹出的操作框，置顶，删除等
     *
     * @param position
     * @param messageInfo 会话信息
     */
    private void showItemPopMenu(int position, ConversationInfo messageInfo, float x, float y) {
        // With no actions there is nothing to show, so the long press is ignored.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        // Every long press makes a new menu view, list and adapter; only the action list is
        // shared.
        View itemView = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos is the row in the menu, while position, captured from the outer call, is the
                // conversation's row.
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                // The window field is read only when a row is clicked, so it refers to the most
                // recently opened menu.
                mConversationPopWindow.dismiss();
            }

        });

        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            // The first action's label follows the pressed item's pin state: a pinned item shows
            // the unpin label and an unpinned one the pin label. The check runs both ways because
            // the shared action may still carry the label from the previous menu. Only the label
            // changes; the same listener calls setConversationTop in either case.
            if (messageInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(itemView, conversationLayout,(int) x, (int)y );

        // Dismisses the menu on its own after 10 * 1000 ms, which is ten seconds. The runnable
        // holds the window opened by this call, so a newer menu is left alone.
        final PopupWindow popWindow = mConversationPopWindow;
        GlobalFun.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10 * 1000);

    }

    // 显示列表长按弹出menu
    private void showPop(View view, int position, ConversationInfo messageInfo) {
        // Places the menu at the view's vertical middle, using positions relative to its parent;
        // for y 200 and height 80 the menu goes to 240.
        float x = view.getX();
        float y = view.getY();
        int height = view.getHeight() / 2;
        showItemPopMenu(position, messageInfo, x, y + height);
    }

    /**
     * Logs in to IM with the user id and token stored in preferences. Error code 70014 leads to a
     * signature refresh that saves a new token and logs in again, and this does not count as a
     * retry. Any other error retries at once while TimNum is below toTimNum: starting from 0,
     * failures raise it to 1, 2 and 3, so the fourth failure shows the retry overlay, whose tap
     * calls this method again. Because TimNum stays at 3, every later failure goes straight back
     * to the overlay.
     */
    private void toTUIKit() {
        String rcToken = SPStaticUtils.getString("rcToken");
        String userId = SPStaticUtils.getString("userId");
        TIMManager.getInstance().login(
                userId,
                rcToken,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        if (code == 70014) {
                            updateMemberSig();
                        } else {
                            if (TimNum < toTimNum) {
                                TimNum++;
                                toTUIKit();
                            } else {
                                showLogoutView(v -> toTUIKit());
                            }
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Success hides the overlay if it was shown.
                        hindLogoutView();
                    }
                });
    }

    /**
     * Fetches a fresh token for the current user from the app's server, saves it under rcToken and
     * repeats the login. If this fails, the tap-to-retry overlay is shown.
     */
    private void updateMemberSig() {
        mApiHelper.updateMemberSig(GlobalFun.getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TimTokenBean>() {
                    @Override
                    public void onSuccess(TimTokenBean bean) {
                        // Saved before the login so that toTUIKit reads the new value from
                        // preferences.
                        SPStaticUtils.put("rcToken", bean.getRcToken());
                        toTUIKit();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        showLogoutView(v -> toTUIKit());
                    }

                    @Override
                    public void onExceptions(ApiException e) {
                        showLogoutView(v -> toTUIKit());
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The first call inflates the ViewStub and attaches the listener to its root; later calls only
     * make it visible, so the listener from the first call stays in place. If the stub is missing,
     * nothing is shown.
     */
    protected void showLogoutView(View.OnClickListener listener) {
        if (LogoutView != null) {
            LogoutView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = findViewById(R.id.logoutView);
            if (stub != null) {
                LogoutView = stub.inflate();
                if (LogoutView != null) {
                    LogoutView.findViewById(R.id.logoutRootView).setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Does nothing when the overlay was never inflated.
     */
    protected void hindLogoutView() {
        if (LogoutView != null) {
            LogoutView.setVisibility(View.GONE);
        }
    }
    /**
     * Shows number as a badge on the notice row and returns null once tvNotice has been cleared by
     * unbinding. The badge view is created once and reset before each later update, so the new
     * number and target replace the old ones.
     */
    private Badge addBadgeAt(int number) {
        if(tvNotice==null){ return null;}
        if(badgeView==null){
            badgeView =new QBadgeView(this);
            badgeView.setBadgeNumber(number)
                    .setGravityOffset(0,0,true)
                    .bindTarget(tvNotice);
        }else{
            badgeView.reset();
            badgeView.setBadgeNumber(number)
                    .setGravityOffset(0,0,true)
                    .bindTarget(tvNotice);
        }
        return badgeView;
    }
    /**
     * Fetches the notice count for the current user and puts it on the badge; errors leave the
     * badge as it was.
     */
    private  void getMsgState(){
        mApiHelper.getMsgState(GlobalFun.getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MsgStateBean>() {
                    @Override
                    public void onSuccess(MsgStateBean bean) {
                        addBadgeAt(bean.getCount());
                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onExceptions(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
