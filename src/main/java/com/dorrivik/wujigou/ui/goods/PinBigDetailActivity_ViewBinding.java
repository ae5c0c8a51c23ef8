/*
 * Looks up every view this detail screen needs in an inflated layout and assigns each one to a
 * field on the activity. It also sends clicks from 36 of those views into the activity's single
 * onViewClicked method. The constructor runs once, after the base binding has done its own work,
 * and keeps the activity and the clickable views in fields. unbind reverses all of this exactly
 * once: it clears the activity's 49 view fields, removes the 36 click listeners and then hands off
 * to the base class. Between those two calls the activity can read its view fields; after unbind
 * they are all null.
 */
package com.dorrivik.wujigou.ui.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.youth.banner.Banner;

/**
 * Holds the binding state for one PinBigDetailActivity instance, from construction until unbind.
 * Views without a click handler are only assigned to the activity. Clickable views are also kept
 * here so their listeners can be removed later.
 */
public class PinBigDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind tells
   * that it has already run.
   */
  private PinBigDetailActivity target;

  /**
   * Each clickable* field keeps the untyped View that received a listener, so unbind can detach it
   * without going back through the activity's fields. Every one of these is non-null once the
   * constructor returns, because a missing view throws before the binding exists.
   */
  private View clickableTvGoodsCollect;

  private View clickableTvGoodsShare;

  private View clickableTvGoodsName;

  private View clickableTvActiveStart;

  private View clickableCountdownView;

  private View clickableLlBanner;

  private View clickableIvFactoryLogo;

  private View clickableTvFactoryName;

  private View clickableTvFactoryGrade;

  private View clickableTvFactoryLocation;

  private View clickableTvShopDistance;

  private View clickableTvFactoryCollect;

  private View clickableLlFactoryCollect;

  private View clickableTvToFactory;

  private View clickableLlToFactory;

  private View clickableRlFactory;

  private View clickableTvCommentNum;

  private View clickableRecyclerComment;

  private View clickableTvEmptyComment;

  private View clickableTvAllComment;

  private View clickableLlGoodsComment;

  private View clickableVpFactoryRecommend;

  private View clickableLlIndicatorFactoryRecommend;

  private View clickableTvFactoryRecommendMore;

  private View clickableLlFactoryRecommend;

  private View clickableVpFindGood;

  private View clickableLlIndicatorFindGood;

  private View clickableTvFindGoodMore;

  private View clickableLlFindGood;

  private View clickableLlRecommend;

  private View clickableIvDetailImg;

  private View clickableLlGoodsDetailImg;

  private View clickableTabScrollView;

  private View clickableTvBottomKefu;

  private View clickableTvBottomFactory;

  /**
   * Last of the 36 clickable references; the constructor assigns them in the same order they are
   * declared here.
   */
  private View clickableTvBottomBuy;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below find nothing and throw.
   */
  public PinBigDetailActivity_ViewBinding(PinBigDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so the same layout can be searched from a view other than
   * the decor view. Any missing id or wrong view type aborts construction with an exception.
   */
  public PinBigDetailActivity_ViewBinding(PinBigDetailActivity target, View source) {
    // The base binding runs first, so any views it assigns are in place before this class touches
    // the activity.
    super(target, source);

    // Kept only for unbind; the click listeners below capture the constructor parameter directly,
    // not this field.
    this.target = target;

    // Reused for every clickable view: it holds the untyped result of the lookup until it has been
    // cast and stored.
    View view;
    // These first five views have no click handler, so a single lookup-and-cast call is enough. A
    // missing id fails with an exception whose message quotes the field description given here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvGoodsCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsCurPrice, "field 'tvGoodsCurPrice'", TextView.class);
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsUnit, "field 'tvGoodsUnit'", TextView.class);
    target.tvGoodsOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsOrigPrice, "field 'tvGoodsOrigPrice'", TextView.class);
    // Clickable views take two steps: the untyped lookup keeps the raw View for the listener, and
    // castView then checks the type the activity field expects. Here that type is
    // DrawableTextView, so a plain TextView with this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.tv_goods_collect, "field 'tvGoodsCollect' and method 'onViewClicked'");
    target.tvGoodsCollect = Utils.castView(view, R.id.tv_goods_collect, "field 'tvGoodsCollect'", DrawableTextView.class);
    // Stored before the listener is attached so that unbind can find this exact view again to
    // detach it.
    clickableTvGoodsCollect = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled. A quick double tap on one button, or on two bound buttons, therefore reaches
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same handler with the clicked view, so
        // onViewClicked has to tell the 36 sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_share, "field 'tvGoodsShare' and method 'onViewClicked'");
    target.tvGoodsShare = Utils.castView(view, R.id.tv_goods_share, "field 'tvGoodsShare'", DrawableTextView.class);
    clickableTvGoodsShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
    target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    clickableTvGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Attaching a click listener also makes the view clickable, so this text view now takes taps.
    view = Utils.findRequiredView(source, R.id.tv_active_start, "field 'tvActiveStart' and method 'onViewClicked'");
    target.tvActiveStart = Utils.castView(view, R.id.tv_active_start, "field 'tvActiveStart'", TextView.class);
    clickableTvActiveStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The countdown widget is bound as its concrete CountdownView type. A layout element with this
    // id but a different class fails at castView, not later inside the activity.
    view = Utils.findRequiredView(source, R.id.countdownView, "field 'countdownView' and method 'onViewClicked'");
    target.countdownView = Utils.castView(view, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    clickableCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Setting a listener on a container such as this LinearLayout makes the container itself
    // clickable. Taps on children that do not handle clicks themselves then reach onViewClicked
    // with the container as the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_banner, "field 'llBanner' and method 'onViewClicked'");
    target.llBanner = Utils.castView(view, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    clickableLlBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The factory block starts here. Logo, name, grade, location, distance and the collect and
    // visit controls each get their own listener. The enclosing rl_factory layout gets one as
    // well, further down.
    view = Utils.findRequiredView(source, R.id.iv_factory_logo, "field 'ivFactoryLogo' and method 'onViewClicked'");
    target.ivFactoryLogo = Utils.castView(view, R.id.iv_factory_logo, "field 'ivFactoryLogo'", ImageView.class);
    clickableIvFactoryLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_name, "field 'tvFactoryName' and method 'onViewClicked'");
    target.tvFactoryName = Utils.castView(view, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    clickableTvFactoryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_grade, "field 'tvFactoryGrade' and method 'onViewClicked'");
    target.tvFactoryGrade = Utils.castView(view, R.id.tv_factory_grade, "field 'tvFactoryGrade'", TextView.class);
    clickableTvFactoryGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Uses the DrawableTextView cast again, like the goods collect and share views and the bottom
    // kefu and factory buttons. Changing the layout class for any of these ids breaks binding.
    view = Utils.findRequiredView(source, R.id.tv_factory_location, "field 'tvFactoryLocation' and method 'onViewClicked'");
    target.tvFactoryLocation = Utils.castView(view, R.id.tv_factory_location, "field 'tvFactoryLocation'", DrawableTextView.class);
    clickableTvFactoryLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopDistance, "field 'tvShopDistance' and method 'onViewClicked'");
    target.tvShopDistance = Utils.castView(view, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
    clickableTvShopDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The factory collect action is bound twice: this text view and its surrounding
    // ll_factory_collect both have listeners. The handler sees whichever of the two was actually
    // clicked.
    view = Utils.findRequiredView(source, R.id.tv_factory_collect, "field 'tvFactoryCollect' and method 'onViewClicked'");
    target.tvFactoryCollect = Utils.castView(view, R.id.tv_factory_collect, "field 'tvFactoryCollect'", TextView.class);
    clickableTvFactoryCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_factory_collect, "field 'llFactoryCollect' and method 'onViewClicked'");
    target.llFactoryCollect = Utils.castView(view, R.id.ll_factory_collect, "field 'llFactoryCollect'", LinearLayout.class);
    clickableLlFactoryCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pairing as the collect action: tv_to_factory and its container ll_to_factory each
    // deliver their own click.
    view = Utils.findRequiredView(source, R.id.tv_to_factory, "field 'tvToFactory' and method 'onViewClicked'");
    target.tvToFactory = Utils.castView(view, R.id.tv_to_factory, "field 'tvToFactory'", TextView.class);
    clickableTvToFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_factory, "field 'llToFactory' and method 'onViewClicked'");
    target.llToFactory = Utils.castView(view, R.id.ll_to_factory, "field 'llToFactory'", LinearLayout.class);
    clickableLlToFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The outer factory RelativeLayout is also clickable, so a tap inside it that no child handles
    // arrives with this layout as the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_factory, "field 'rlFactory' and method 'onViewClicked'");
    target.rlFactory = Utils.castView(view, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
    clickableRlFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The comment section starts here: the count, the list, the empty-state text, the see-all link
    // and the enclosing layout are all wired to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    clickableTvCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A RecyclerView gets a plain click listener here too. It fires for taps that reach the
    // RecyclerView itself rather than being handled by an item view.
    view = Utils.findRequiredView(source, R.id.recycler_comment, "field 'recyclerComment' and method 'onViewClicked'");
    target.recyclerComment = Utils.castView(view, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    clickableRecyclerComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The empty-comment text is bound and clickable whether or not it is shown; showing or hiding
    // it is left to the activity.
    view = Utils.findRequiredView(source, R.id.tv_empty_comment, "field 'tvEmptyComment' and method 'onViewClicked'");
    target.tvEmptyComment = Utils.castView(view, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
    clickableTvEmptyComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
    clickableTvAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment' and method 'onViewClicked'");
    target.llGoodsComment = Utils.castView(view, R.id.ll_goods_comment, "field 'llGoodsComment'", LinearLayout.class);
    clickableLlGoodsComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ViewPagers are bound with click listeners just like the other views. A tap that a page's
    // content handles itself does not reach this listener.
    view = Utils.findRequiredView(source, R.id.vp_factory_recommend, "field 'vpFactoryRecommend' and method 'onViewClicked'");
    target.vpFactoryRecommend = Utils.castView(view, R.id.vp_factory_recommend, "field 'vpFactoryRecommend'", ViewPager.class);
    clickableVpFactoryRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The indicator row for the factory recommendation pager is a LinearLayout field. The activity
    // fills it in; here it is only bound and made clickable.
    view = Utils.findRequiredView(source, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend' and method 'onViewClicked'");
    target.llIndicatorFactoryRecommend = Utils.castView(view, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend'", LinearLayout.class);
    clickableLlIndicatorFactoryRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore' and method 'onViewClicked'");
    target.tvFactoryRecommendMore = Utils.castView(view, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore'", TextView.class);
    clickableTvFactoryRecommendMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container for the factory recommendation section; its pager, indicator and more link are
    // bound just above.
    view = Utils.findRequiredView(source, R.id.ll_factory_recommend, "field 'llFactoryRecommend' and method 'onViewClicked'");
    target.llFactoryRecommend = Utils.castView(view, R.id.ll_factory_recommend, "field 'llFactoryRecommend'", LinearLayout.class);
    clickableLlFactoryRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The find-good section repeats the factory recommendation structure: a pager, an indicator
    // row, a more link and a container, each with its own listener.
    view = Utils.findRequiredView(source, R.id.vp_find_good, "field 'vpFindGood' and method 'onViewClicked'");
    target.vpFindGood = Utils.castView(view, R.id.vp_find_good, "field 'vpFindGood'", ViewPager.class);
    clickableVpFindGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood' and method 'onViewClicked'");
    target.llIndicatorFindGood = Utils.castView(view, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood'", LinearLayout.class);
    clickableLlIndicatorFindGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_good_more, "field 'tvFindGoodMore' and method 'onViewClicked'");
    target.tvFindGoodMore = Utils.castView(view, R.id.tv_find_good_more, "field 'tvFindGoodMore'", TextView.class);
    clickableTvFindGoodMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_good, "field 'llFindGood' and method 'onViewClicked'");
    target.llFindGood = Utils.castView(view, R.id.ll_find_good, "field 'llFindGood'", LinearLayout.class);
    clickableLlFindGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The outer recommendation container wraps both recommendation sections and is clickable in
    // its own right.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    clickableLlRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The detail image and its container ll_goods_detail_img are both clickable, following the
    // same view-and-container pattern used above.
    view = Utils.findRequiredView(source, R.id.iv_detail_img, "field 'ivDetailImg' and method 'onViewClicked'");
    target.ivDetailImg = Utils.castView(view, R.id.iv_detail_img, "field 'ivDetailImg'", ImageView.class);
    clickableIvDetailImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg' and method 'onViewClicked'");
    target.llGoodsDetailImg = Utils.castView(view, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg'", LinearLayout.class);
    clickableLlGoodsDetailImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The custom TabWithScrollView is cast to its own class, so the activity can use its specific
    // methods through the tabScrollView field.
    view = Utils.findRequiredView(source, R.id.tabScrollView, "field 'tabScrollView' and method 'onViewClicked'");
    target.tabScrollView = Utils.castView(view, R.id.tabScrollView, "field 'tabScrollView'", TabWithScrollView.class);
    clickableTabScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bottom action bar starts here. Its three buttons are the last clickable views; the bar
    // itself, ll_goods_bottom_btn, is bound below without a listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_kefu, "field 'tvBottomKefu' and method 'onViewClicked'");
    target.tvBottomKefu = Utils.castView(view, R.id.tv_bottom_kefu, "field 'tvBottomKefu'", DrawableTextView.class);
    clickableTvBottomKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_factory, "field 'tvBottomFactory' and method 'onViewClicked'");
    target.tvBottomFactory = Utils.castView(view, R.id.tv_bottom_factory, "field 'tvBottomFactory'", DrawableTextView.class);
    clickableTvBottomFactory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The 36th and last clickable view; every clickable field declared above is non-null from this
    // point on.
    view = Utils.findRequiredView(source, R.id.tv_bottom_buy, "field 'tvBottomBuy' and method 'onViewClicked'");
    target.tvBottomBuy = Utils.castView(view, R.id.tv_bottom_buy, "field 'tvBottomBuy'", TextView.class);
    clickableTvBottomBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining eight views are display-only. They get no listener and no clickable reference,
    // so unbind only has to clear them on the activity.
    target.llGoodsBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom_btn, "field 'llGoodsBottomBtn'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvMaxBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_max_buyNum, "field 'tvMaxBuyNum'", TextView.class);
    target.tvCompletePer = Utils.findRequiredViewAsType(source, R.id.tv_complete_per, "field 'tvCompletePer'", TextView.class);
    target.tvTargetNum = Utils.findRequiredViewAsType(source, R.id.tv_target_num, "field 'tvTargetNum'", TextView.class);
    target.tvDistribut = Utils.findRequiredViewAsType(source, R.id.tv_distribut, "field 'tvDistribut'", TextView.class);
    target.flDistribut = Utils.findRequiredViewAsType(source, R.id.fl_distribut, "field 'flDistribut'", FrameLayout.class);
    // If this last lookup fails, the constructor throws even though listeners are already attached
    // to earlier views. Those views then keep their listeners, since no binding exists to unbind
    // them.
    target.flGoodsStopWarning = Utils.findRequiredViewAsType(source, R.id.fl_goods_stop_warning, "field 'flGoodsStopWarning'", FrameLayout.class);
  }

  /**
   * Clears everything the constructor set up, and may be called only once per binding. After it
   * returns, reading any of these fields on the activity gives null, and the 36 bound views no
   * longer call onViewClicked.
   */
  @Override
  public void unbind() {
    PinBigDetailActivity target = this.target;
    // A second call reaches this check with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even a failure partway through leaves the
    // binding marked as cleared.
    this.target = null;

    // All 49 view fields on the activity are cleared: the 36 clickable ones and the 13
    // display-only ones. Code that reads a view after unbind has to check for null.
    target.banner = null;
    target.tvRmb = null;
    target.tvGoodsCurPrice = null;
    target.tvGoodsUnit = null;
    target.tvGoodsOrigPrice = null;
    target.tvGoodsCollect = null;
    target.tvGoodsShare = null;
    target.tvGoodsName = null;
    target.tvActiveStart = null;
    target.countdownView = null;
    target.llBanner = null;
    target.ivFactoryLogo = null;
    target.tvFactoryName = null;
    target.tvFactoryGrade = null;
    target.tvFactoryLocation = null;
    target.tvShopDistance = null;
    target.tvFactoryCollect = null;
    target.llFactoryCollect = null;
    target.tvToFactory = null;
    target.llToFactory = null;
    target.rlFactory = null;
    target.tvCommentNum = null;
    target.recyclerComment = null;
    target.tvEmptyComment = null;
    target.tvAllComment = null;
    target.llGoodsComment = null;
    target.vpFactoryRecommend = null;
    target.llIndicatorFactoryRecommend = null;
    target.tvFactoryRecommendMore = null;
    target.llFactoryRecommend = null;
    target.vpFindGood = null;
    target.llIndicatorFindGood = null;
    target.tvFindGoodMore = null;
    target.llFindGood = null;
    target.llRecommend = null;
    target.ivDetailImg = null;
    target.llGoodsDetailImg = null;
    target.tabScrollView = null;
    target.tvBottomKefu = null;
    target.tvBottomFactory = null;
    target.tvBottomBuy = null;
    target.llGoodsBottomBtn = null;
    target.tabLayout = null;
    target.tvMaxBuyNum = null;
    target.tvCompletePer = null;
    target.tvTargetNum = null;
    target.tvDistribut = null;
    target.flDistribut = null;
    target.flGoodsStopWarning = null;

    // Removing each listener is needed even though the fields are cleared. Each anonymous listener
    // captured the activity in the constructor, so a view that lived on would otherwise keep the
    // activity reachable and keep sending clicks to it.
    clickableTvGoodsCollect.setOnClickListener(null);
    clickableTvGoodsCollect = null;
    clickableTvGoodsShare.setOnClickListener(null);
    clickableTvGoodsShare = null;
    clickableTvGoodsName.setOnClickListener(null);
    clickableTvGoodsName = null;
    clickableTvActiveStart.setOnClickListener(null);
    clickableTvActiveStart = null;
    clickableCountdownView.setOnClickListener(null);
    clickableCountdownView = null;
    clickableLlBanner.setOnClickListener(null);
    clickableLlBanner = null;
    clickableIvFactoryLogo.setOnClickListener(null);
    clickableIvFactoryLogo = null;
    clickableTvFactoryName.setOnClickListener(null);
    clickableTvFactoryName = null;
    clickableTvFactoryGrade.setOnClickListener(null);
    clickableTvFactoryGrade = null;
    clickableTvFactoryLocation.setOnClickListener(null);
    clickableTvFactoryLocation = null;
    clickableTvShopDistance.setOnClickListener(null);
    clickableTvShopDistance = null;
    clickableTvFactoryCollect.setOnClickListener(null);
    clickableTvFactoryCollect = null;
    clickableLlFactoryCollect.setOnClickListener(null);
    clickableLlFactoryCollect = null;
    clickableTvToFactory.setOnClickListener(null);
    clickableTvToFactory = null;
    clickableLlToFactory.setOnClickListener(null);
    clickableLlToFactory = null;
    clickableRlFactory.setOnClickListener(null);
    clickableRlFactory = null;
    clickableTvCommentNum.setOnClickListener(null);
    clickableTvCommentNum = null;
    clickableRecyclerComment.setOnClickListener(null);
    clickableRecyclerComment = null;
    clickableTvEmptyComment.setOnClickListener(null);
    clickableTvEmptyComment = null;
    clickableTvAllComment.setOnClickListener(null);
    clickableTvAllComment = null;
    clickableLlGoodsComment.setOnClickListener(null);
    clickableLlGoodsComment = null;
    clickableVpFactoryRecommend.setOnClickListener(null);
    clickableVpFactoryRecommend = null;
    clickableLlIndicatorFactoryRecommend.setOnClickListener(null);
    clickableLlIndicatorFactoryRecommend = null;
    clickableTvFactoryRecommendMore.setOnClickListener(null);
    clickableTvFactoryRecommendMore = null;
    clickableLlFactoryRecommend.setOnClickListener(null);
    clickableLlFactoryRecommend = null;
    clickableVpFindGood.setOnClickListener(null);
    clickableVpFindGood = null;
    clickableLlIndicatorFindGood.setOnClickListener(null);
    clickableLlIndicatorFindGood = null;
    clickableTvFindGoodMore.setOnClickListener(null);
    clickableTvFindGoodMore = null;
    clickableLlFindGood.setOnClickListener(null);
    clickableLlFindGood = null;
    clickableLlRecommend.setOnClickListener(null);
    clickableLlRecommend = null;
    clickableIvDetailImg.setOnClickListener(null);
    clickableIvDetailImg = null;
    clickableLlGoodsDetailImg.setOnClickListener(null);
    clickableLlGoodsDetailImg = null;
    clickableTabScrollView.setOnClickListener(null);
    clickableTabScrollView = null;
    clickableTvBottomKefu.setOnClickListener(null);
    clickableTvBottomKefu = null;
    clickableTvBottomFactory.setOnClickListener(null);
    clickableTvBottomFactory = null;
    clickableTvBottomBuy.setOnClickListener(null);
    clickableTvBottomBuy = null;

    // The base class is unbound last, after this class's own fields and listeners are gone,
    // mirroring the constructor where the base binding ran first.
    super.unbind();
  }
}
