/*
 * Binds an OrderDetailActivity's views from a source view. When only the activity is given, that
 * source is the window's decor view. The constructor runs the base binding, then finds each
 * required id, casts it to its declared type, and assigns it to the activity's field. Six views,
 * the location text, the verno text, the copy button, the left and right buttons and the finish
 * image, also get a debouncing listener that forwards every click to the activity's one
 * onViewClicked method. Those six views are kept here so unbind can remove their listeners. unbind
 * clears all 28 activity fields and the six listeners, then calls the base unbind, and it may run
 * only once.
 */
package com.dorrivik.wujigou.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone, and a later unbind
   * throws.
   */
  private OrderDetailActivity target;

  /**
   * These hold only the six clickable views. The activity's fields are set to null before the
   * listeners are removed, so these references are needed to reach the views at that point.
   */
  private View tvUserLocationView;
  private View tvVernoView;
  private View btCopyView;
  private View btLeftView;
  private View btRightView;
  private View ivFinishView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base class binds first, before any of the fields below are assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast together. If the id is absent or the
    // view has the wrong class, the error names the field given in the description string.
    target.tvReceName = Utils.findRequiredViewAsType(source, R.id.tv_receName, "field 'tvReceName'", TextView.class);
    target.tvRecePhone = Utils.findRequiredViewAsType(source, R.id.tv_recePhone, "field 'tvRecePhone'", TextView.class);
    target.tvReceAddr = Utils.findRequiredViewAsType(source, R.id.tv_receAddr, "field 'tvReceAddr'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, because the untyped view is
    // also needed for the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_user_location, "field 'tvUserLocation' and method 'onViewClicked'");
    target.tvUserLocation = Utils.castView(view, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
    tvUserLocationView = view;
    // Every listener in this class calls the same onViewClicked, so the activity has to branch on
    // the id of the view it receives. ButterKnife's debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisDesc = Utils.findRequiredViewAsType(source, R.id.tv_dis_desc, "field 'tvDisDesc'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvOrderShop = Utils.findRequiredViewAsType(source, R.id.tv_order_shop, "field 'tvOrderShop'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verno, "field 'tvVerno' and method 'onViewClicked'");
    target.tvVerno = Utils.castView(view, R.id.tv_verno, "field 'tvVerno'", DrawableTextView.class);
    tvVernoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGPrice = Utils.findRequiredViewAsType(source, R.id.tv_g_price, "field 'tvGPrice'", TextView.class);
    target.tvDelivPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliv_price, "field 'tvDelivPrice'", TextView.class);
    target.tvCouponstate = Utils.findRequiredViewAsType(source, R.id.tv_couponstate, "field 'tvCouponstate'", TextView.class);
    target.tvGiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_giveDesc, "field 'tvGiveDesc'", TextView.class);
    target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_freePrice, "field 'tvFreePrice'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_orderSum, "field 'tvOrderSum'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGenTime = Utils.findRequiredViewAsType(source, R.id.tv_genTime, "field 'tvGenTime'", TextView.class);
    target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tv_payChannel, "field 'tvPayChannel'", TextView.class);
    target.tvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_leaveMsg, "field 'tvLeaveMsg'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", Button.class);
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", Button.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // The field is named mMapView but the layout id is map; the binding joins them by the id
    // alone.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCash is bound last and has no listener, so unbind clears only the activity's field for it.
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // An unbind that has already run leaves the target null, so a second call fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceName = null;
    target.tvRecePhone = null;
    target.tvReceAddr = null;
    target.tvUserLocation = null;
    target.tvDisDesc = null;
    target.llLocation = null;
    target.tvOrderShop = null;
    target.tvVerno = null;
    target.recyclerView = null;
    target.tvGPrice = null;
    target.tvDelivPrice = null;
    target.tvCouponstate = null;
    target.tvGiveDesc = null;
    target.tvFreePrice = null;
    target.tvOrderSum = null;
    target.tvOrderNo = null;
    target.btCopy = null;
    target.tvGenTime = null;
    target.tvPayChannel = null;
    target.tvLeaveMsg = null;
    target.tvOrderState = null;
    target.btLeft = null;
    target.btRight = null;
    target.rlAddress = null;
    target.mMapView = null;
    target.baseView = null;
    target.ivFinish = null;
    target.tvCash = null;

    // Each stored view has its listener set to null before the reference is dropped. This releases
    // the anonymous listeners, which capture the activity.
    tvUserLocationView.setOnClickListener(null);
    tvUserLocationView = null;
    tvVernoView.setOnClickListener(null);
    tvVernoView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    // The base unbind runs only after this class has released its own fields and listeners.
    super.unbind();
  }
}
