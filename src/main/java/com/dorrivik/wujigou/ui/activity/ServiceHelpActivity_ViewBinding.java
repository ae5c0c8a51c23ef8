/*
 * Binds ServiceHelpActivity's four frame entries to layout views and sends every tap on them to
 * the one onViewClicked handler, which switches on the view id. A private copy of each clickable
 * view is kept so unbind can detach the listeners after clearing the activity's fields. unbind
 * also refuses to run twice.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class ServiceHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as released.
   */
  private ServiceHelpActivity target;

  private View flFeedbackView;
  private View flOnlineServiceView;
  private View flServiceTelView;
  private View flAnswerView;

  public ServiceHelpActivity_ViewBinding(ServiceHelpActivity target) {
    // The window's decor view serves as the root for all the lookups below.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceHelpActivity_ViewBinding(final ServiceHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when fl_feedback is absent, so a layout mismatch surfaces during binding.
    view = Utils.findRequiredView(source, R.id.fl_feedback, "field 'flFeedback' and method 'onViewClicked'");
    target.flFeedback = Utils.castView(view, R.id.fl_feedback, "field 'flFeedback'", FrameLayout.class);
    flFeedbackView = view;
    // The debouncing listener ignores a second tap that arrives before the first one is
    // dispatched, so a quick double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The online service entry follows the same pattern, and its tap may start a login thread in
    // the activity.
    view = Utils.findRequiredView(source, R.id.fl_online_service, "field 'flOnlineService' and method 'onViewClicked'");
    target.flOnlineService = Utils.castView(view, R.id.fl_online_service, "field 'flOnlineService'", FrameLayout.class);
    flOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_service_tel, "field 'flServiceTel' and method 'onViewClicked'");
    target.flServiceTel = Utils.castView(view, R.id.fl_service_tel, "field 'flServiceTel'", FrameLayout.class);
    flServiceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_answer, "field 'flAnswer' and method 'onViewClicked'");
    target.flAnswer = Utils.castView(view, R.id.fl_answer, "field 'flAnswer'", FrameLayout.class);
    flAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceHelpActivity target = this.target;
    // A repeated unbind throws instead of dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeedback = null;
    target.flOnlineService = null;
    target.flServiceTel = null;
    target.flAnswer = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    flFeedbackView.setOnClickListener(null);
    flFeedbackView = null;
    flOnlineServiceView.setOnClickListener(null);
    flOnlineServiceView = null;
    flServiceTelView.setOnClickListener(null);
    flServiceTelView = null;
    flAnswerView.setOnClickListener(null);
    flAnswerView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
