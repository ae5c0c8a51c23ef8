/*
 * Binds ErCodeActivity's image field to the layout view with id iv_er_code and releases it in
 * unbind; the one-argument constructor searches from the window's decor view.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class ErCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ErCodeActivity target;

  @UiThread
  public ErCodeActivity_ViewBinding(ErCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErCodeActivity_ViewBinding(ErCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivErCode = Utils.findRequiredViewAsType(source, R.id.iv_er_code, "field 'ivErCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErCodeActivity target = this.target;
    // A second unbind throws because target is nulled on the first call; after that the field is
    // cleared before the superclass unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivErCode = null;

    super.unbind();
  }
}
