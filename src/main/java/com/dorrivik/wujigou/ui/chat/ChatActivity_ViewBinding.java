/*
 * Binds the chat layout field of ChatActivity and clears it on unbind. When no root view is given,
 * the window's decor view is searched, so the layout must already be set. The lookup throws if the
 * id is missing. A second unbind throws instead of clearing again, and the field is cleared before
 * the parent binding.
 */
package com.dorrivik.wujigou.ui.chat;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ChatActivity target;


	@UiThread
	public ChatActivity_ViewBinding(ChatActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChatActivity_ViewBinding(final ChatActivity target, View source) {
		super(target, source);

		this.target = target;

		target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
	}

	@Override
	public void unbind() {
		ChatActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.chatLayout = null;

		super.unbind();
	}
}
