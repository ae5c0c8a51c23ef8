/*
 * Connects CouponActivity's recyclerView and refresh fields to views by id and clears them on
 * unbind. One constructor searches the activity's window decor view; the other searches a given
 * source view. Both run the base binding first and then do the lookups. unbind nulls the fields
 * and the stored target before the base unbind, and a second call throws.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view is the root of the activity's window hierarchy, so both ids are found
    // wherever the layout places them.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view is
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;

    super.unbind();
  }
}
