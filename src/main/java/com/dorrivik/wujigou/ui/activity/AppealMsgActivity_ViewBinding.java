/*
 * Binds AppealMsgActivity's views: the constructor finds each required view in the source view,
 * assigns it to the activity field and attaches a debounced click handler to the submit button
 * that calls onViewClicked. unbind nulls those fields, detaches the click listener and then lets
 * the base class clear its own bindings.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class AppealMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppealMsgActivity target;

  /**
   * The submit button is kept here only so unbind can remove its click listener.
   */
  private View view2a20;

  @UiThread
  public AppealMsgActivity_ViewBinding(AppealMsgActivity target) {
    // The window's decor view is used as the root, so the activity's layout has to be set before
    // this constructor runs or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealMsgActivity_ViewBinding(final AppealMsgActivity target, View source) {
    // The base class binds its own views first, then this class binds the appeal screen's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.spAppealType = Utils.findRequiredViewAsType(source, R.id.sp_appeal_type, "field 'spAppealType'", Spinner.class);
    target.etAppealTitle = Utils.findRequiredViewAsType(source, R.id.et_appeal_title, "field 'etAppealTitle'", EditText.class);
    target.etAppealContent = Utils.findRequiredViewAsType(source, R.id.et_appeal_content, "field 'etAppealContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit_appeal, "field 'tvSubmitAppeal' and method 'onViewClicked'");
    target.tvSubmitAppeal = Utils.castView(view, R.id.tv_submit_appeal, "field 'tvSubmitAppeal'", TextView.class);
    view2a20 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so fast repeated taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppealMsgActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.ivShopImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.spAppealType = null;
    target.etAppealTitle = null;
    target.etAppealContent = null;
    target.recyclerView = null;
    target.tvSubmitAppeal = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    view2a20.setOnClickListener(null);
    view2a20 = null;

    super.unbind();
  }
}
