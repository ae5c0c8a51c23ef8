/*
 * Connects a ResetInfoActivity's view fields to the views in its layout and routes taps on four of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * and stores it in the activity. It also keeps a private reference to every clickable view, so
 * unbind can detach the listeners even after the activity's fields are cleared. unbind releases
 * this class's bindings first and calls the base binding last.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class ResetInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private ResetInfoActivity target;

  /**
   * Held apart from the activity's field so its listener can still be removed after that field is
   * set to null.
   */
  private View ivInfoImgView;
  private View tvModificationView;
  private View tvDoneView;
  private View tvInfoImgView;

  public ResetInfoActivity_ViewBinding(ResetInfoActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ResetInfoActivity_ViewBinding(final ResetInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing this view fails here
    // rather than with a later null pointer.
    view = Utils.findRequiredView(source, R.id.iv_info_img, "field 'ivInfoImg' and method 'onViewClicked'");
    target.ivInfoImg = Utils.castView(view, R.id.iv_info_img, "field 'ivInfoImg'", ImageView.class);
    ivInfoImgView = view;
    // All four listeners call the same handler, which must tell the views apart by id. The
    // debouncing base ignores a tap that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modification, "field 'tvModification' and method 'onViewClicked'");
    target.tvModification = Utils.castView(view, R.id.tv_modification, "field 'tvModification'", TextView.class);
    tvModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_img, "field 'tvInfoImg' and method 'onViewClicked'");
    target.tvInfoImg = Utils.castView(view, R.id.tv_info_img, "field 'tvInfoImg'", TextView.class);
    tvInfoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetInfoActivity target = this.target;
    // A second unbind fails fast instead of repeating the cleanup on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfoImg = null;
    target.etNickname = null;
    target.tvNickname = null;
    target.tvModification = null;
    target.tvDone = null;
    target.tvInfoImg = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    ivInfoImgView.setOnClickListener(null);
    ivInfoImgView = null;
    tvModificationView.setOnClickListener(null);
    tvModificationView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvInfoImgView.setOnClickListener(null);
    tvInfoImgView = null;

    // The base binding is released after this class's own bindings, the reverse of the
    // constructor, which bound the base first.
    super.unbind();
  }
}
