/*
 * Looks up TextActivity's contentTv view by id and assigns it to the field after the base binding
 * runs, then sets it back to null on unbind.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class TextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TextActivity target;

  public TextActivity_ViewBinding(TextActivity target) {
    // When no source view is given, the view is searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TextActivity_ViewBinding(TextActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no TextView with this id.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    super.unbind();
  }
}
