/*
 * Binds PlaneActivity's ivShare and tvShare fields by id and sends clicks on both views to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. Each clickable view is also kept
 * in its own field, so unbind can detach its listener after the activity fields are nulled. The
 * one-argument constructor searches from the window's decor view. A second unbind throws
 * IllegalStateException.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class PlaneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaneActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View ivShareClickView;

  private View tvShareClickView;

  @UiThread
  public PlaneActivity_ViewBinding(PlaneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneActivity_ViewBinding(final PlaneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the id is missing; castView then fails if the view is not an ImageView. The
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.tvShare = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the old activity.
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;

    super.unbind();
  }
}
