/*
 * Binds the message screen's three entry rows and its conversation layout into MassageActivity's
 * fields, routes clicks on the rows to its onViewClicked, and clears all of this on unbind. Each
 * row is looked up once, kept in a field here for later listener removal, cast into the activity
 * and given a debouncing click listener. Unbind nulls the activity's fields before detaching the
 * listeners and unbinds the base last.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MassageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MassageActivity target;

  private View viewNotice;

  private View viewRepresentations;

  private View viewFeedback;

  public MassageActivity_ViewBinding(MassageActivity target) {
    // Looks up views from the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MassageActivity_ViewBinding(final MassageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", DrawableTextView.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_representations, "field 'tvRepresentations' and method 'onViewClicked'");
    target.tvRepresentations = Utils.castView(view, R.id.tv_representations, "field 'tvRepresentations'", DrawableTextView.class);
    viewRepresentations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", DrawableTextView.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; the layout gets no click listener.
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    MassageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.tvRepresentations = null;
    target.tvFeedback = null;
    target.conversationLayout = null;

    // Listeners are detached through the references kept here, because the activity's fields were
    // nulled above.
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewRepresentations.setOnClickListener(null);
    viewRepresentations = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;

    super.unbind();
  }
}
