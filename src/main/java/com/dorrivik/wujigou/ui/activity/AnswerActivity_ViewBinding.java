/*
 * Looks up AnswerActivity's recycler view under the window's decor view and stores it in the
 * activity's field. unbind clears that field and throws if bindings were already cleared.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class AnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnswerActivity target;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with that id or if the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
