/*
 * Help screen with four entries. Feedback and common questions open other screens, the phone entry
 * opens the dialer with the service number from string resources, and online service opens a
 * one-to-one chat with a fixed conversation id. When the chat SDK reports no logged-in user, the
 * screen first logs in on a new thread with the user id and token read from stored preferences. It
 * opens the chat only from the login success callback, and on failure it shows a toast asking the
 * user to log in again.
 */
package com.dorrivik.wujigou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.ui.chat.ChatActivity;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ServiceHelpActivity extends BaseActivity {

    @BindView(R.id.fl_feedback)
    FrameLayout flFeedback;
    @BindView(R.id.fl_online_service)
    FrameLayout flOnlineService;
    @BindView(R.id.fl_service_tel)
    FrameLayout flServiceTel;
    @BindView(R.id.fl_answer)
    FrameLayout flAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ke_fu;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "客服帮助";
    }


    /**
     * ACTION_DIAL only fills the number into the dialer rather than placing the call; for example,
     * "123" becomes the URI "tel:123".
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick({R.id.fl_feedback, R.id.fl_online_service, R.id.fl_service_tel, R.id.fl_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_feedback:
                //在线反馈
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.fl_online_service:
                //在线客服 im
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
                    // Login is started off the main thread, and the chat screen is launched later
                    // from the login callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            toTUIKit();
                        }
                    }).start();
                }else {
                    // This is the same conversation setup as toTUIKit's success path, used here
                    // when the user is already logged in.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId("76f8585587fa44df98a61126714314bd");
                    chatInfo.setType(TIMConversationType.C2C); // 会话类型：单聊
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivity(intent);
                }
                break;
            case R.id.fl_service_tel:
                // The number is read from string resources each time, so changing the resource
                // changes the dialed number.
                call(GlobalUtils.getString(R.string.service_tel_phone));
                //客服电话
                break;
            case R.id.fl_answer:
                //常见问题
                ActivityUtils.startActivity(AnswerActivity.class);
                break;
        }
    }

    private void toTUIKit() {
        // The value stored under "rcToken" serves as the login credential, together with the
        // stored user id.
        String token = SPStaticUtils.getString("rcToken");
        String userId = SPStaticUtils.getString("userId");
        TIMManager.getInstance().login(userId, token, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Every login error, whatever its code, shows the same toast and leaves the user
                // on this screen.
                ToastUtils.show("用户云通讯登录失败，请点击重新登录");
            }

            @Override
            public void onSuccess() {
                // The chat opens only here, after login has succeeded.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId("76f8585587fa44df98a61126714314bd");
                chatInfo.setType(TIMConversationType.C2C); // 会话类型：单聊
                Intent intent = new Intent(ServiceHelpActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }
}
