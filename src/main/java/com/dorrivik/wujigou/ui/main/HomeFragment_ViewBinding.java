/*
 * Fills HomeFragment's view fields from the root it is given and keeps a second reference to each
 * of the fifteen clickable views, so that unbind can take their listeners off again. The
 * constructor and unbind form a pair. The constructor sets target, every field and every listener.
 * Unbind clears target, the fields and the listeners in that order, then calls the base unbind. A
 * null target is the only record that unbinding already happened. Only source is searched, so the
 * fragment's view must be inflated before binding.
 */
package com.dorrivik.wujigou.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.banner.LZHSBannerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the home tab's views from fragment_home and sends every clickable entry (search, scan,
 * messages, zones, location, shop card) to the single onViewClicked handler. Written by hand in
 * the style of the generated bindings, since ButterKnife's runtime looks this class up by name.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set once by the constructor and cleared at the start of unbind; every field below is written
   * and cleared through it.
   */
  private HomeFragment target;

  /**
   * Fifteen listener holders in bind order. A view added to the click set needs a holder here, a
   * listener in the constructor and a detach in unbind, or its listener outlives the binding.
   */
  private View flSearchView;
  private View ivMassageView;
  private View llShopView;
  private View ivTagView;
  private View ivToLimitView;
  private View tvMoreLimitView;
  private View tvLocationView;
  private View tvGoodShopMoreView;
  private View tvShallPinView;
  private View tvFullReductionView;
  private View tvCouponView;
  private View tvSellingView;
  private View tvBigPinView;
  private View ivNewPeopleImgView;
  private View ivHomeCodeView;

  /**
   * Every view is required: a missing id or a wrong class in the layout fails here, naming the
   * field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base fragment binding looks up its own views against the same source before any lookup
    // below runs.
    super(target, source);

    this.target = target;

    View view;
    // For clickable views, lookup, cast and listener are separate steps: the uncast view is kept
    // and gets the listener, while castView checks the class the field declares, here FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onViewClicked'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    flSearchView = view;
    // The debouncing listener drops a click that comes while debounced clicks are disabled; after
    // each accepted click it disables them until a re-enable posted to the main thread runs, so
    // rapid taps across these entries act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives only the clicked view, so HomeFragment.onViewClicked must branch on
        // its id to tell the fifteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // The id is iv_message while the field is ivMassage; error text quotes the field, so a missing
    // view reports 'ivMassage'.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMassage' and method 'onViewClicked'");
    target.ivMassage = Utils.castView(view, R.id.iv_message, "field 'ivMassage'", ImageView.class);
    ivMassageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    // ll_shop is cast to RelativeLayout, so the layout must declare that class or a subclass
    // there, or castView throws.
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", RelativeLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler take the one-step path: findRequiredViewAsType looks up and casts
    // together, and no holder is kept.
    target.llGooodsShop = Utils.findRequiredViewAsType(source, R.id.ll_gooods_shop, "field 'llGooodsShop'", LinearLayout.class);
    // Library widget classes such as SlidingTabLayout, AppBarLayout and SmartRefreshLayout are
    // checked here, at bind time, not when the fragment first uses them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView, "field 'topicRecyclerView'", RecyclerView.class);
    target.llHomeRootView = Utils.findRequiredViewAsType(source, R.id.ll_home_root_view, "field 'llHomeRootView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tag, "field 'ivTag' and method 'onViewClicked'");
    target.ivTag = Utils.castView(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    ivTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBannerFlod must be an LZHSBannerView in the layout; any other class fails the cast here,
    // naming 'mBannerFlod'.
    target.mBannerFlod = Utils.findRequiredViewAsType(source, R.id.mBannerFlod, "field 'mBannerFlod'", LZHSBannerView.class);
    target.shopLikeRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopLikeRecyclerView, "field 'shopLikeRecyclerView'", RecyclerView.class);
    target.rvShopClassify = Utils.findRequiredViewAsType(source, R.id.rv_shop_classify, "field 'rvShopClassify'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toLimit, "field 'ivToLimit' and method 'onViewClicked'");
    target.ivToLimit = Utils.castView(view, R.id.iv_toLimit, "field 'ivToLimit'", ImageView.class);
    ivToLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSeckill = Utils.findRequiredViewAsType(source, R.id.recyclerView_seckill, "field 'recyclerViewSeckill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_limit, "field 'tvMoreLimit' and method 'onViewClicked'");
    target.tvMoreLimit = Utils.castView(view, R.id.tv_more_limit, "field 'tvMoreLimit'", TextView.class);
    tvMoreLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvShopSales = Utils.findRequiredViewAsType(source, R.id.tv_shopSales, "field 'tvShopSales'", TextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    // From tvLocation on, most text entries are cast to DrawableTextView, so changing one to a
    // plain TextView in the layout makes binding throw.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", DrawableTextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_shop_more, "field 'tvGoodShopMore' and method 'onViewClicked'");
    target.tvGoodShopMore = Utils.castView(view, R.id.tv_good_shop_more, "field 'tvGoodShopMore'", DrawableTextView.class);
    tvGoodShopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Holds the message dot's view; it takes no clicks, so only the fragment field refers to it.
    target.ivMessageUnit = Utils.findRequiredViewAsType(source, R.id.iv_message_unit, "field 'ivMessageUnit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shallPin, "field 'tvShallPin' and method 'onViewClicked'");
    target.tvShallPin = Utils.castView(view, R.id.tv_shallPin, "field 'tvShallPin'", DrawableTextView.class);
    tvShallPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_reduction, "field 'tvFullReduction' and method 'onViewClicked'");
    target.tvFullReduction = Utils.castView(view, R.id.tv_full_reduction, "field 'tvFullReduction'", DrawableTextView.class);
    tvFullReductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", DrawableTextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selling, "field 'tvSelling' and method 'onViewClicked'");
    target.tvSelling = Utils.castView(view, R.id.tv_selling, "field 'tvSelling'", DrawableTextView.class);
    tvSellingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bigPin, "field 'tvBigPin' and method 'onViewClicked'");
    target.tvBigPin = Utils.castView(view, R.id.tv_bigPin, "field 'tvBigPin'", DrawableTextView.class);
    tvBigPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_people_img, "field 'ivNewPeopleImg' and method 'onViewClicked'");
    target.ivNewPeopleImg = Utils.castView(view, R.id.iv_new_people_img, "field 'ivNewPeopleImg'", ImageView.class);
    ivNewPeopleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_code, "field 'ivHomeCode' and method 'onViewClicked'");
    target.ivHomeCode = Utils.castView(view, R.id.iv_home_code, "field 'ivHomeCode'", ImageView.class);
    ivHomeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Names and ids diverge: mIndicatorLayout comes from parent_layout and mIndicatorView from
    // main_line.
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mIndicatorLayout'", RelativeLayout.class);
    // Looked up without a type, so main_line may be any View class; no cast is checked.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.main_line, "field 'mIndicatorView'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so unbind can run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field of the fragment is null, so fragment code that may run after
    // unbind must check them first.
    target.flSearch = null;
    target.ivMassage = null;
    target.llShop = null;
    target.llGooodsShop = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.refresh = null;
    target.topicRecyclerView = null;
    target.llHomeRootView = null;
    target.ivTag = null;
    target.mBannerFlod = null;
    target.shopLikeRecyclerView = null;
    target.rvShopClassify = null;
    target.rvTime = null;
    target.ivToLimit = null;
    target.recyclerViewSeckill = null;
    target.tvMoreLimit = null;
    target.tvShopName = null;
    target.rating = null;
    target.tvShopSales = null;
    target.tvShopDistance = null;
    target.tvLocation = null;
    target.tvGoodShopMore = null;
    target.ivMessageUnit = null;
    target.tvShallPin = null;
    target.tvFullReduction = null;
    target.tvCoupon = null;
    target.tvSelling = null;
    target.tvBigPin = null;
    target.ivGoodsImg = null;
    target.ivNewPeopleImg = null;
    target.ivHomeCode = null;
    target.mIndicatorLayout = null;
    target.mIndicatorView = null;

    // The anonymous listeners hold the final target, so removing them cuts the path from each view
    // back to the fragment; the holder is then cleared too.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    ivMassageView.setOnClickListener(null);
    ivMassageView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    ivTagView.setOnClickListener(null);
    ivTagView = null;
    ivToLimitView.setOnClickListener(null);
    ivToLimitView = null;
    tvMoreLimitView.setOnClickListener(null);
    tvMoreLimitView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvGoodShopMoreView.setOnClickListener(null);
    tvGoodShopMoreView = null;
    tvShallPinView.setOnClickListener(null);
    tvShallPinView = null;
    tvFullReductionView.setOnClickListener(null);
    tvFullReductionView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvSellingView.setOnClickListener(null);
    tvSellingView = null;
    tvBigPinView.setOnClickListener(null);
    tvBigPinView = null;
    ivNewPeopleImgView.setOnClickListener(null);
    ivNewPeopleImgView = null;
    ivHomeCodeView.setOnClickListener(null);
    ivHomeCodeView = null;

    // Runs only after this class has cleared its own state, reversing the constructor, where the
    // base binding went first.
    super.unbind();
  }
}
