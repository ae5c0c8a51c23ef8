/*
 * Binds OrderPayActivity's view fields from a root view and sends clicks on five views (price
 * text, close icon, WeChat row, pay button and Alipay row) to onViewClicked. The Alipay row has no
 * field in the activity, so only its untyped view is kept here for later listener removal. unbind
 * nulls the six typed fields, detaches the five listeners, and then calls the base unbind; a
 * second call throws.
 */
package com.dorrivik.wujigou.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class OrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderPayActivity target;

  private View tvPriceView;

  private View ivFinishView;

  private View llPayWxView;

  private View tvPayBtView;

  private View llPayZfbView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches the whole window's view tree, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    // The debounced listener passes the tapped view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "field 'llPayWx' and method 'onViewClicked'");
    target.llPayWx = Utils.castView(view, R.id.ll_pay_wx, "field 'llPayWx'", LinearLayout.class);
    llPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_bt, "field 'tvPayBt' and method 'onViewClicked'");
    target.tvPayBt = Utils.castView(view, R.id.tv_pay_bt, "field 'tvPayBt'", TextView.class);
    tvPayBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These icons are only displayed, so they get no listener.
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.ivPayZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'ivPayZfb'", ImageView.class);
    // Looked up only so it can get a listener, which is why the description names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "method 'onViewClicked'");
    llPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ivFinish = null;
    target.llPayWx = null;
    target.tvPayBt = null;
    target.ivPayWx = null;
    target.ivPayZfb = null;

    // Each listener captures the activity, so each one is removed before the stored view is
    // dropped.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llPayWxView.setOnClickListener(null);
    llPayWxView = null;
    tvPayBtView.setOnClickListener(null);
    tvPayBtView = null;
    llPayZfbView.setOnClickListener(null);
    llPayZfbView = null;

    super.unbind();
  }
}
