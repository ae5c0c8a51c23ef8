/*
 * Binds StoreActivity's fields to the views in its window and routes clicks on fourteen of those
 * views to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id in the given root, casts it to the field's declared type and assigns it. Clickable
 * views are also kept in this class's own fields so their listeners can be removed later. unbind
 * reverses that work: it clears the activity's fields, detaches each stored listener and then
 * hands off to the base binding. Construct after the layout is set, and call unbind only once,
 * since a second call throws.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.NoScrollViewPager;
import com.youth.banner.Banner;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class StoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind nulls it, and
   * unbind uses that null to detect a repeated call.
   */
  private StoreActivity target;

  /**
   * Each clickable view is also stored here, apart from the activity's typed fields, so unbind can
   * still detach the listeners after those fields are nulled.
   */
  private View tvCollectStoreView;
  private View tvStoreIntroductionView;
  private View tvAddressView;
  private View tvShareView;
  private View tvPhoneView;
  private View tvKefuView;
  private View tvSearchView;
  private View tvPaymentView;
  private View tvToTopView;
  private View ivShopCarView;
  private View tvBottomKefuView;
  private View tvBottomShareView;
  private View tvBottomPurchaseOrderView;
  private View ivCodeView;

  /**
   * Uses the window's decor view as the search root, so every id bound below must be somewhere in
   * the activity's current window content; call only after the content view has been set.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base binding can bind the fields it owns before this class fills the
   * store screen's fields on the same target.
   */
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view is not of the given class; the quoted text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shopScore, "field 'tvShopScore'", TextView.class);
    // One scratch variable is reused for every clickable view: each view is found untyped, cast to
    // its field type, saved in its own field and then given a listener.
    View view;
    // The message names both the field and the method, so an error for a missing view also reports
    // that the click binding failed.
    view = Utils.findRequiredView(source, R.id.tv_collect_store, "field 'tvCollectStore' and method 'onViewClicked'");
    target.tvCollectStore = Utils.castView(view, R.id.tv_collect_store, "field 'tvCollectStore'", TextView.class);
    tvCollectStoreView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous click's
    // reset has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the clicked view, so the handler must
        // tell the fourteen sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_introduction, "field 'tvStoreIntroduction' and method 'onViewClicked'");
    target.tvStoreIntroduction = Utils.castView(view, R.id.tv_store_introduction, "field 'tvStoreIntroduction'", DrawableTextView.class);
    tvStoreIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", DrawableTextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound in one step, and no extra reference is kept for
    // them.
    target.tvBusiTime = Utils.findRequiredViewAsType(source, R.id.tv_busiTime, "field 'tvBusiTime'", TextView.class);
    target.tvBusiRemark = Utils.findRequiredViewAsType(source, R.id.tv_busiRemark, "field 'tvBusiRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", DrawableTextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", DrawableTextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStoreToolbar = Utils.findRequiredViewAsType(source, R.id.ll_store_toolbar, "field 'llStoreToolbar'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", DrawableTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // Binding a ViewStub does not inflate it; the stub's layout is created only when the stub is
    // later inflated or made visible.
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.noContentView, "field 'noContentView'", ViewStub.class);
    target.badNetworkView = Utils.findRequiredViewAsType(source, R.id.badNetworkView, "field 'badNetworkView'", ViewStub.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", ViewStub.class);
    target.logoutView = Utils.findRequiredViewAsType(source, R.id.logoutView, "field 'logoutView'", ViewStub.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.flShopStopWarning = Utils.findRequiredViewAsType(source, R.id.fl_shop_stop_warning, "field 'flShopStopWarning'", FrameLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvCarCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_cur_price, "field 'tvCarCurPrice'", TextView.class);
    target.tvDisStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_dis_state_desc, "field 'tvDisStateDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toTop, "field 'tvToTop' and method 'onViewClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_toTop, "field 'tvToTop'", ImageView.class);
    tvToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.actListRecyclerView = Utils.findRequiredViewAsType(source, R.id.actListRecyclerView, "field 'actListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_kefu, "field 'tvBottomKefu' and method 'onViewClicked'");
    target.tvBottomKefu = Utils.castView(view, R.id.tv_bottom_kefu, "field 'tvBottomKefu'", DrawableTextView.class);
    tvBottomKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_bottom_share is assigned to the field tvBottomPhone, and its listener
    // reference is kept in tvBottomShareView; unbind clears both under those names.
    view = Utils.findRequiredView(source, R.id.tv_bottom_share, "field 'tvBottomPhone' and method 'onViewClicked'");
    target.tvBottomPhone = Utils.castView(view, R.id.tv_bottom_share, "field 'tvBottomPhone'", DrawableTextView.class);
    tvBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_purchase_order, "field 'tvBottomPurchaseOrder' and method 'onViewClicked'");
    target.tvBottomPurchaseOrder = Utils.castView(view, R.id.tv_bottom_purchase_order, "field 'tvBottomPurchaseOrder'", DrawableTextView.class);
    tvBottomPurchaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup happens eagerly in this constructor, so a layout that lacks any listed id fails
    // at construction rather than at first use of the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  /**
   * Drops the activity's view references and the click listeners, so the views can be released and
   * the listeners no longer hold the activity.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the old target is still used to clear its
    // fields.
    StoreActivity target = this.target;
    // This guard makes unbind single-use: the first call nulls target, so any later call throws
    // instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared before the listeners, which is safe because the stored View
    // references below do not depend on these fields.
    target.banner = null;
    target.rating = null;
    target.tvShopScore = null;
    target.tvCollectStore = null;
    target.tvStoreIntroduction = null;
    target.tvAddress = null;
    target.tvShare = null;
    target.tvBusiTime = null;
    target.tvBusiRemark = null;
    target.tvPhone = null;
    target.tvKefu = null;
    target.llStoreToolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.noContentView = null;
    target.badNetworkView = null;
    target.loadErrorView = null;
    target.logoutView = null;
    target.coordinatorLayout = null;
    target.flShopStopWarning = null;
    target.space = null;
    target.tvCarCurPrice = null;
    target.tvDisStateDesc = null;
    target.tvPayment = null;
    target.button = null;
    target.tvToTop = null;
    target.ivShopCar = null;
    target.baseView = null;
    target.scrollView = null;
    target.actListRecyclerView = null;
    target.tvBottomKefu = null;
    target.tvBottomPhone = null;
    target.tvBottomPurchaseOrder = null;
    target.ivCode = null;
    target.ivLogo = null;

    // setOnClickListener(null) drops each anonymous listener and with it the captured target, then
    // the stored view reference is nulled.
    tvCollectStoreView.setOnClickListener(null);
    tvCollectStoreView = null;
    tvStoreIntroductionView.setOnClickListener(null);
    tvStoreIntroductionView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvToTopView.setOnClickListener(null);
    tvToTopView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    tvBottomKefuView.setOnClickListener(null);
    tvBottomKefuView = null;
    tvBottomShareView.setOnClickListener(null);
    tvBottomShareView = null;
    tvBottomPurchaseOrderView.setOnClickListener(null);
    tvBottomPurchaseOrderView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;

    // The base binding is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
