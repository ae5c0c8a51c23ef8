/*
 * Binds MineFragment's views from a given root. Eighteen of them are clickable: each is looked up,
 * type-checked, stored in the fragment and given a debounced listener that forwards to
 * onViewClicked. Three more fields, refresh, ivMyType and ivMessageUnit, are stored without
 * handlers. Unbind clears target, the twenty-one fragment fields and the eighteen listeners, then
 * hands off to the base binding; calling it twice throws. Every lookup is required, so each id
 * must be present in source with a compatible class.
 */
package com.dorrivik.wujigou.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeat call.
   */
  private MineFragment target;

  /**
   * Eighteen holders, one per clickable view in bind order, used only by unbind to detach
   * listeners that capture target.
   */
  private View ivMyImgView;
  private View tvMyNameView;
  private View tvWaitPayView;
  private View tvDispositionGoodsView;
  private View tvWaitEvaluatedView;
  private View tvRefundAfterView;
  private View rlCollectView;
  private View rlFootView;
  private View rlCouponView;
  private View flAddressManageView;
  private View flKeFuView;
  private View flAboutView;
  private View tvAllOrderView;
  private View tvGroupingView;
  private View flPlaneView;
  private View flOpenShopView;
  private View ivSetView;
  private View ivMassageView;

  /**
   * Meant for the UI thread, where listeners are set. One binding belongs to one inflated view; a
   * fresh inflation needs a new binding after the old one is unbound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base fragment binding searches the same source first.
    super(target, source);

    this.target = target;

    View view;
    // The field's class check and the listener share one lookup, so a wrong or missing id fails
    // both at once, with both names in the message.
    view = Utils.findRequiredView(source, R.id.iv_my_img, "field 'ivMyImg' and method 'onViewClicked'");
    target.ivMyImg = Utils.castView(view, R.id.iv_my_img, "field 'ivMyImg'", ImageView.class);
    ivMyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler here passes the clicked view, so onViewClicked tells the eighteen sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName' and method 'onViewClicked'");
    target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    tvMyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
    // The order-status entries from tvWaitPay to tvRefundAfter, plus tvAllOrder and tvGrouping,
    // must be DrawableTextView in the layout, or castView throws.
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", DrawableTextView.class);
    tvWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disposition_goods, "field 'tvDispositionGoods' and method 'onViewClicked'");
    target.tvDispositionGoods = Utils.castView(view, R.id.tv_disposition_goods, "field 'tvDispositionGoods'", DrawableTextView.class);
    tvDispositionGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_evaluated, "field 'tvWaitEvaluated' and method 'onViewClicked'");
    target.tvWaitEvaluated = Utils.castView(view, R.id.tv_wait_evaluated, "field 'tvWaitEvaluated'", DrawableTextView.class);
    tvWaitEvaluatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_after, "field 'tvRefundAfter' and method 'onViewClicked'");
    target.tvRefundAfter = Utils.castView(view, R.id.tv_refund_after, "field 'tvRefundAfter'", DrawableTextView.class);
    tvRefundAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    // rl_ ids are cast to RelativeLayout and fl_ ids to FrameLayout; the layout classes must
    // match, or be subclasses.
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_foot, "field 'rlFoot' and method 'onViewClicked'");
    target.rlFoot = Utils.castView(view, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
    rlFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_address_manage, "field 'flAddressManage' and method 'onViewClicked'");
    target.flAddressManage = Utils.castView(view, R.id.fl_address_manage, "field 'flAddressManage'", FrameLayout.class);
    flAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id fl_keFu is mixed case and is matched exactly as the R field is named.
    view = Utils.findRequiredView(source, R.id.fl_keFu, "field 'flKeFu' and method 'onViewClicked'");
    target.flKeFu = Utils.castView(view, R.id.fl_keFu, "field 'flKeFu'", FrameLayout.class);
    flKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_about, "field 'flAbout' and method 'onViewClicked'");
    target.flAbout = Utils.castView(view, R.id.fl_about, "field 'flAbout'", FrameLayout.class);
    flAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh takes no clicks, so it uses the one-step lookup and gets no holder.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", DrawableTextView.class);
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grouping, "field 'tvGrouping' and method 'onViewClicked'");
    target.tvGrouping = Utils.castView(view, R.id.tv_grouping, "field 'tvGrouping'", DrawableTextView.class);
    tvGroupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_plane, "field 'flPlane' and method 'onViewClicked'");
    target.flPlane = Utils.castView(view, R.id.fl_plane, "field 'flPlane'", FrameLayout.class);
    flPlaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_open_shop, "field 'flOpenShop' and method 'onViewClicked'");
    target.flOpenShop = Utils.castView(view, R.id.fl_open_shop, "field 'flOpenShop'", FrameLayout.class);
    flOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMyType is display-only; unbind clears it but has no listener to remove.
    target.ivMyType = Utils.findRequiredViewAsType(source, R.id.iv_my_type, "field 'ivMyType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_massage, "field 'ivMassage' and method 'onViewClicked'");
    // iv_massage is cast to FrameLayout despite its prefix, while HomeFragment's field of the same
    // name is an ImageView bound to iv_message.
    target.ivMassage = Utils.castView(view, R.id.iv_massage, "field 'ivMassage'", FrameLayout.class);
    ivMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares its id with HomeFragment's message dot; each binding searches only its own root, so
    // each finds its own view.
    target.ivMessageUnit = Utils.findRequiredViewAsType(source, R.id.iv_message_unit, "field 'ivMessageUnit'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the fragment becomes null; fragment code running after unbind must
    // check before use.
    target.ivMyImg = null;
    target.tvMyName = null;
    target.tvWaitPay = null;
    target.tvDispositionGoods = null;
    target.tvWaitEvaluated = null;
    target.tvRefundAfter = null;
    target.rlCollect = null;
    target.rlFoot = null;
    target.rlCoupon = null;
    target.flAddressManage = null;
    target.flKeFu = null;
    target.flAbout = null;
    target.refresh = null;
    target.tvAllOrder = null;
    target.tvGrouping = null;
    target.flPlane = null;
    target.flOpenShop = null;
    target.ivMyType = null;
    target.ivSet = null;
    target.ivMassage = null;
    target.ivMessageUnit = null;

    // Removing each listener drops the view's reference to the fragment held in the listener's
    // captured target; the holder is cleared next.
    ivMyImgView.setOnClickListener(null);
    ivMyImgView = null;
    tvMyNameView.setOnClickListener(null);
    tvMyNameView = null;
    tvWaitPayView.setOnClickListener(null);
    tvWaitPayView = null;
    tvDispositionGoodsView.setOnClickListener(null);
    tvDispositionGoodsView = null;
    tvWaitEvaluatedView.setOnClickListener(null);
    tvWaitEvaluatedView = null;
    tvRefundAfterView.setOnClickListener(null);
    tvRefundAfterView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlFootView.setOnClickListener(null);
    rlFootView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    flAddressManageView.setOnClickListener(null);
    flAddressManageView = null;
    flKeFuView.setOnClickListener(null);
    flKeFuView = null;
    flAboutView.setOnClickListener(null);
    flAboutView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    tvGroupingView.setOnClickListener(null);
    tvGroupingView = null;
    flPlaneView.setOnClickListener(null);
    flPlaneView = null;
    flOpenShopView.setOnClickListener(null);
    flOpenShopView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    ivMassageView.setOnClickListener(null);
    ivMassageView = null;

    // Base clearing runs last, reversing the constructor's order.
    super.unbind();
  }
}
