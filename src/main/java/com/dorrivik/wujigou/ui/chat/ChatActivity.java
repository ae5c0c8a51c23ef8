/*
 * Opens a chat screen for the conversation passed in the intent, optionally with goods attached.
 * onCreate reads the extras and stops early if there is no chat info. Otherwise it fetches the
 * avatar and name of the other user and of the current user, configures the chat layout, and asks
 * for runtime permissions. The avatar responses arrive after onCreate and update the message
 * layout and title directly; onDestroy leaves the chat.
 */
package com.dorrivik.wujigou.ui.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.bean.ChatFaceBean;
import com.dorrivik.wujigou.helper.ChatLayoutHelper;
import com.dorrivik.wujigou.net.exception.ApiException;
import com.dorrivik.wujigou.rx.BaseObserver;
import com.dorrivik.wujigou.rx.PermissionObserver;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {

	@BindView(R.id.chat_layout)
	ChatLayout chatLayout;

	/**
	 * Required: when it is null, onCreate returns before any setup or network call.
	 */
	private ChatInfo mChatInfo;
	private ChatGoods mChatGoods;

	private String mLeftIconUrl, mRightIconUrl;

	@Override
	protected int getLayout() {
		return R.layout.activity_chat;
	}

	@Override
	protected CharSequence getTitleContent() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		updateStatus(GlobalUtils.getColor(R.color.white));
		BarUtils.setStatusBarLightMode(this, true);

		// Both values are read as Serializable extras under the keys chatInfo and chatGoods;
		// chatGoods may be absent.
		if (getIntent().getExtras() != null) {
			mChatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chatInfo");
			mChatGoods = (ChatGoods) getIntent().getExtras().getSerializable("chatGoods");
		}

		if (mChatInfo == null) {
			return;
		}

		// false fetches the other party's profile and true the current user's. The two requests
		// run independently and may finish in either order.
		getChatFace(false,mChatInfo.getId());
		getChatFace(true,GlobalFun.getUserId());

		initView();
		reqPermission();



		// The customisation is applied after initView has set up the default layout.
		ChatLayoutHelper helper = new ChatLayoutHelper();
		helper.customizeChatLayout(this, chatLayout);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initView() {
		chatLayout.getTitleBar().setVisibility(View.VISIBLE);

		// These fields are still null here, because the avatar results are delivered on the main
		// thread only after onCreate returns. onSuccess sets the URLs again when they arrive.
		chatLayout.getMessageLayout().setRightIconUrl(mRightIconUrl);
		chatLayout.getMessageLayout().setLeftIconUrl(mLeftIconUrl);

		chatLayout.initDefault();
		chatLayout.setChatInfo(mChatInfo);
		if (mChatGoods != null) {
			chatLayout.setGoods(mChatGoods);
		}
		chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
			@Override
			public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
				//因为adapter中第一条为加载条目，位置需减1
				chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
			}

			@Override
			public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
				if (null == messageInfo) {
					return;
				}
				if (messageInfo.getTIMMessage() == null) {
					return;
				}
			}
		});
	}

	//动态请求录音、相机、电话和存储权限
	private void reqPermission() {
		// The result is ignored, so the chat opens whether or not the permissions are granted.
		new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
						Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
						.subscribe(new PermissionObserver() {
							@Override
							public void onNext(Boolean aBoolean) {

							}
						});

	}

	/**
	 * 获取聊天人的头像信息
	 */

	private void getChatFace(boolean isSelf,String userId) {
		// The API takes a list of ids, so the single id is wrapped in a one-element list.
		ArrayList<String> idList = new ArrayList<>();
		idList.add(userId);

		mApiHelper.getChatFace(isSelf,idList)
						.compose(bindToLifecycle())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new BaseObserver<ChatFaceBean>() {
							@Override
							public void onSuccess(ChatFaceBean bean) {
								// Only the first entry of the response is used, matching the
								// single id sent.
								if (isSelf){

									// The current user's avatar is also stored in shared
									// preferences under userIcon.
									SPStaticUtils.put("userIcon",bean.getBeans().get(0).getPhoto());

									mRightIconUrl = bean.getBeans().get(0).getPhoto();

									chatLayout.getMessageLayout().setRightIconUrl(mRightIconUrl);
								}else{
									mLeftIconUrl = bean.getBeans().get(0).getPhoto();

									chatLayout.getMessageLayout().setLeftIconUrl(mLeftIconUrl);

									// The other user's nickname becomes the title, placed in the
									// middle of the title bar.
									chatLayout.getTitleBar().setTitle(bean.getBeans().get(0).getNickName(),ITitleBarLayout.POSITION.MIDDLE);



								}
							}

							// Errors are ignored, so the icons and title stay as they were.
							@Override
							public void onExceptions(ApiException e) {

							}

							@Override
							public void onFailed(ApiException e) {

							}

							@Override
							public void onFinish() {

							}

						});
	}

	@Override
	protected void onDestroy() {
		// The chat is left before the base class's own teardown runs.
		chatLayout.exitChat();
		super.onDestroy();
	}
}
