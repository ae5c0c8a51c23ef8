/*
 * Binds a ShoppingFragment's views from an inflated source view. The constructor first lets the
 * base binding run, then looks up each required view by id, casts it, and stores it on the
 * fragment's fields. Seven of those views also get a debouncing click listener that forwards to
 * the fragment's single onViewClicked method. Those seven views are also kept in this object's own
 * fields, so unbind can detach their listeners after the fragment's fields are cleared. unbind
 * works once: it clears the fragment's fields, removes the listeners, and then runs the base
 * unbind.
 */
package com.dorrivik.wujigou.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind, which sets it to null; a null value is how a second
   * unbind call is detected.
   */
  private ShoppingFragment target;

  /**
   * Only views that got a click listener are kept here, because unbind needs them after the
   * fragment's own fields have been set to null.
   */
  private View tvManageView;
  private View ivAllSelectView;
  private View tvAllSelectView;
  private View llAllSelectView;
  private View tvDeleteView;
  private View tvInBatchView;
  private View ivBackView;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    // The base binding runs first, so any views it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in ButterKnife's error message if the id is missing from the
    // layout, so a wrong layout fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", DrawableTextView.class);
    tvManageView = view;
    // Each of the seven listeners calls the same onViewClicked, so the fragment has to tell the
    // views apart by the id of the clicked view passed in. ButterKnife's debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    llAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", DrawableTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flManageView and shop are bound without a listener, so no View field is kept for them and
    // unbind only clears the fragment's fields.
    target.flManageView = Utils.findRequiredViewAsType(source, R.id.fl_manage_view, "field 'flManageView'", FrameLayout.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_in_batch, "field 'tvInBatch' and method 'onViewClicked'");
    target.tvInBatch = Utils.castView(view, R.id.tv_in_batch, "field 'tvInBatch'", DrawableTextView.class);
    tvInBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of this method can
    // still reach the fragment.
    ShoppingFragment target = this.target;
    // Calling unbind twice reaches this line with a null target and throws, instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.ivAllSelect = null;
    target.tvAllSelect = null;
    target.llAllSelect = null;
    target.tvDelete = null;
    target.flManageView = null;
    target.shop = null;
    target.tvInBatch = null;
    target.goods = null;
    target.refreshLayout = null;
    target.ivBack = null;

    // The anonymous listeners capture the fragment. Setting them to null on each kept view stops
    // those views from holding the fragment after unbind.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvInBatchView.setOnClickListener(null);
    tvInBatchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base unbind runs last, after this class has released everything it set, which is the
    // reverse of the order used in the constructor.
    super.unbind();
  }
}
