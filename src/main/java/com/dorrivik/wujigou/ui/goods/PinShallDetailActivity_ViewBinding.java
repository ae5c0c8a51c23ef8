/*
 * Finds the views of PinShallDetailActivity's layout, stores them in the activity's fields and
 * sends clicks on most of them to the activity's single onViewClicked method. The constructor
 * first lets the base binding run. It then looks up each view by resource id under a root view and
 * casts it to the field's declared type. For clickable views it also attaches a debouncing
 * listener and keeps the view in a private field of its own. unbind undoes the work in the same
 * groups: it clears the activity's fields, detaches and forgets every stored listener, then calls
 * the base unbind; a second unbind on the same instance throws.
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

import com.google.android.material.tabs.TabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.DrawableTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.youth.banner.Banner;

/**
 * Extending BaseActivity_ViewBinding lets the base constructor and base unbind handle whatever
 * views the shared activity base class declares, so this class covers only the fields specific to
 * PinShallDetailActivity.
 */
public class PinShallDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled. It stays non-null from construction until unbind, and
     * unbind uses a null value here to detect that the bindings were already cleared.
     */
    private PinShallDetailActivity target;

    /**
     * Each of the View fields from here down holds one view that received a click listener in the
     * constructor. unbind needs these references to remove each listener again, because the
     * activity fields alone are nulled and can't reach the views afterwards.
     */
    private View view7f0903ad;
    private View view7f0903b3;
    private View view7f0903ba;
    private View view7f0901a4;
    private View view7f090391;
    private View view7f09038f;
    private View view7f090390;
    private View view7f090411;
    private View view7f09038e;
    private View view7f090207;
    private View view7f090436;
    private View view7f09022c;
    private View view7f0902bb;
    private View view7f090371;
    private View view7f0902a4;
    private View view7f09038d;
    private View view7f090354;
    private View view7f090210;
    private View view7f090466;
    private View view7f090217;
    private View view7f090392;
    private View view7f090208;
    private View view7f090467;
    private View view7f090218;
    private View view7f090394;
    private View view7f090209;
    private View view7f090222;
    private View view7f0901a1;
    private View view7f090211;
    private View view7f090317;
    private View view7f0901be;
    private View view7f0903bd;
    private View view7f09043a;
    private View view7f090361;
    private View view7f090360;
    private View view7f09035f;
    private View view7f0903ac;
    private View view7f090364;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content view must already be set, or the required lookups fail with
     * an IllegalStateException.
     */
    public PinShallDetailActivity_ViewBinding(PinShallDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same binding can be driven from any view tree holding these
     * ids. The superclass constructor runs first, so base-class fields are bound before this class
     * touches the activity.
     */
    public PinShallDetailActivity_ViewBinding(final PinShallDetailActivity target, View source) {
        super(target, source);

        // Kept so unbind can reach the same activity and null its fields.
        this.target = target;

        // One local reused for every clickable view. It holds the uncast View between the lookup,
        // the cast, storing it in a private field and attaching the listener.
        View view;
        // findRequiredViewAsType both finds and casts in one call and is used for views that need
        // no listener. The quoted description string appears only in the exception thrown when the
        // id is missing or has the wrong type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        // Clickable views take two steps: findRequiredView returns the plain View, and castView
        // checks that it is a TextView. Keeping the uncast View lets the same reference be stored
        // in a private field and given a listener. The description names both the field and the
        // method so an error message points at both uses.
        view = Utils.findRequiredView(source, R.id.tv_goodsCurPrice, "field 'tvGoodsCurPrice' and method 'onViewClicked'");
        target.tvGoodsCurPrice = Utils.castView(view, R.id.tv_goodsCurPrice, "field 'tvGoodsCurPrice'", TextView.class);
        // Remembered so unbind can call setOnClickListener(null) on exactly this view.
        view7f0903ad = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click from any
        // such listener has been handled on the main thread. Two quick taps on, for example, the
        // price text therefore reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same onViewClicked and passes
                // the clicked view. The activity must tell the sources apart by that view, for
                // example by its id, so adding a clickable view means handling its id there too.
                target.onViewClicked(v);
            }
        });
        // Unit and original price are display-only. They are looked up and cast in one step, get
        // no listener and need no private field.
        target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsUnit, "field 'tvGoodsUnit'", TextView.class);
        target.tvGoodsOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsOrigPrice, "field 'tvGoodsOrigPrice'", TextView.class);
        // The favourite and share controls are cast to the project's DrawableTextView. castView
        // throws if the layout declares a different view class under this id.
        view = Utils.findRequiredView(source, R.id.tv_goods_collect, "field 'tvGoodsCollect' and method 'onViewClicked'");
        target.tvGoodsCollect = Utils.castView(view, R.id.tv_goods_collect, "field 'tvGoodsCollect'", DrawableTextView.class);
        view7f0903b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_share, "field 'tvGoodsShare' and method 'onViewClicked'");
        target.tvGoodsShare = Utils.castView(view, R.id.tv_goods_share, "field 'tvGoodsShare'", DrawableTextView.class);
        view7f0903ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Name, tour time and banner container are display-only lookups, like the unit and
        // original price above.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvTourTime = Utils.findRequiredViewAsType(source, R.id.tv_tourTime, "field 'tvTourTime'", TextView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        // From here through the factory block, logo, name, grade, location, distance and favourite
        // all get the same forwarding listener. Tapping any of them reaches onViewClicked with a
        // different view.
        view = Utils.findRequiredView(source, R.id.iv_factory_logo, "field 'ivFactoryLogo' and method 'onViewClicked'");
        target.ivFactoryLogo = Utils.castView(view, R.id.iv_factory_logo, "field 'ivFactoryLogo'", ImageView.class);
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_name, "field 'tvFactoryName' and method 'onViewClicked'");
        target.tvFactoryName = Utils.castView(view, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        view7f090391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_grade, "field 'tvFactoryGrade' and method 'onViewClicked'");
        target.tvFactoryGrade = Utils.castView(view, R.id.tv_factory_grade, "field 'tvFactoryGrade'", TextView.class);
        view7f09038f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_location, "field 'tvFactoryLocation' and method 'onViewClicked'");
        target.tvFactoryLocation = Utils.castView(view, R.id.tv_factory_location, "field 'tvFactoryLocation'", DrawableTextView.class);
        view7f090390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopDistance, "field 'tvShopDistance' and method 'onViewClicked'");
        target.tvShopDistance = Utils.castView(view, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
        view7f090411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_collect, "field 'tvFactoryCollect' and method 'onViewClicked'");
        target.tvFactoryCollect = Utils.castView(view, R.id.tv_factory_collect, "field 'tvFactoryCollect'", TextView.class);
        view7f09038e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both the favourite text and this container get listeners. If one is nested inside the
        // other, a touch is handled by the innermost view that is clickable, so onViewClicked
        // receives that view's id and not the other's.
        view = Utils.findRequiredView(source, R.id.ll_factory_collect, "field 'llFactoryCollect' and method 'onViewClicked'");
        target.llFactoryCollect = Utils.castView(view, R.id.ll_factory_collect, "field 'llFactoryCollect'", LinearLayout.class);
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_factory, "field 'tvToFactory' and method 'onViewClicked'");
        target.tvToFactory = Utils.castView(view, R.id.tv_to_factory, "field 'tvToFactory'", TextView.class);
        view7f090436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both the container and its text get listeners, like the favourite pair above.
        view = Utils.findRequiredView(source, R.id.ll_to_factory, "field 'llToFactory' and method 'onViewClicked'");
        target.llToFactory = Utils.castView(view, R.id.ll_to_factory, "field 'llToFactory'", LinearLayout.class);
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The factory section's outer RelativeLayout is also clickable, so taps that land on no
        // clickable child in that section still reach onViewClicked, carrying this view.
        view = Utils.findRequiredView(source, R.id.rl_factory, "field 'rlFactory' and method 'onViewClicked'");
        target.rlFactory = Utils.castView(view, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment block follows: count, list, empty placeholder, "all" link and container.
        // Each is bound with the same find–cast–store–listen sequence.
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
        target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        view7f090371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // castView requires a RecyclerView here. A layout change to a different widget class would
        // make construction throw before any later field is bound.
        view = Utils.findRequiredView(source, R.id.recycler_comment, "field 'recyclerComment' and method 'onViewClicked'");
        target.recyclerComment = Utils.castView(view, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_empty_comment, "field 'tvEmptyComment' and method 'onViewClicked'");
        target.tvEmptyComment = Utils.castView(view, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        view7f090354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment' and method 'onViewClicked'");
        target.llGoodsComment = Utils.castView(view, R.id.ll_goods_comment, "field 'llGoodsComment'", LinearLayout.class);
        view7f090210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The factory recommendation pager, its indicator strip, the "more" link and the container
        // are bound in that order. Each is stored and given the forwarding listener.
        view = Utils.findRequiredView(source, R.id.vp_factory_recommend, "field 'vpFactoryRecommend' and method 'onViewClicked'");
        target.vpFactoryRecommend = Utils.castView(view, R.id.vp_factory_recommend, "field 'vpFactoryRecommend'", ViewPager.class);
        view7f090466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend' and method 'onViewClicked'");
        target.llIndicatorFactoryRecommend = Utils.castView(view, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend'", LinearLayout.class);
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore' and method 'onViewClicked'");
        target.tvFactoryRecommendMore = Utils.castView(view, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore'", TextView.class);
        view7f090392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_factory_recommend, "field 'llFactoryRecommend' and method 'onViewClicked'");
        target.llFactoryRecommend = Utils.castView(view, R.id.ll_factory_recommend, "field 'llFactoryRecommend'", LinearLayout.class);
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The find-good block repeats the recommendation block's shape: pager, indicator, "more"
        // link and container, each clickable.
        view = Utils.findRequiredView(source, R.id.vp_find_good, "field 'vpFindGood' and method 'onViewClicked'");
        target.vpFindGood = Utils.castView(view, R.id.vp_find_good, "field 'vpFindGood'", ViewPager.class);
        view7f090467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood' and method 'onViewClicked'");
        target.llIndicatorFindGood = Utils.castView(view, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood'", LinearLayout.class);
        view7f090218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The "more" link here reports its own view to onViewClicked, separate from the
        // recommendation section's "more" link bound above.
        view = Utils.findRequiredView(source, R.id.tv_find_good_more, "field 'tvFindGoodMore' and method 'onViewClicked'");
        target.tvFindGoodMore = Utils.castView(view, R.id.tv_find_good_more, "field 'tvFindGoodMore'", TextView.class);
        view7f090394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_find_good, "field 'llFindGood' and method 'onViewClicked'");
        target.llFindGood = Utils.castView(view, R.id.ll_find_good, "field 'llFindGood'", LinearLayout.class);
        view7f090209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recommendation wrapper gets its own listener as well, apart from the two inner
        // containers above.
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The detail image and its container are both clickable and report different views.
        view = Utils.findRequiredView(source, R.id.iv_detail_img, "field 'ivDetailImg' and method 'onViewClicked'");
        target.ivDetailImg = Utils.castView(view, R.id.iv_detail_img, "field 'ivDetailImg'", ImageView.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg' and method 'onViewClicked'");
        target.llGoodsDetailImg = Utils.castView(view, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg'", LinearLayout.class);
        view7f090211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab scroll view is cast to the project's TabWithScrollView class. The tab_layout
        // TabLayout, bound near the end without a listener, is a separate view.
        view = Utils.findRequiredView(source, R.id.tabScrollView, "field 'tabScrollView' and method 'onViewClicked'");
        target.tabScrollView = Utils.castView(view, R.id.tabScrollView, "field 'tabScrollView'", TabWithScrollView.class);
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The group section starts here: initiator icon and group count are both clickable.
        view = Utils.findRequiredView(source, R.id.iv_initiIcon, "field 'ivInitiIcon' and method 'onViewClicked'");
        target.ivInitiIcon = Utils.castView(view, R.id.iv_initiIcon, "field 'ivInitiIcon'", ImageView.class);
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_num, "field 'tvGroupNum' and method 'onViewClicked'");
        target.tvGroupNum = Utils.castView(view, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Despite its prefix, this field is declared and cast as a LinearLayout. The tv_tuxedo id
        // must therefore name a LinearLayout (or subclass) in the layout, or castView throws.
        view = Utils.findRequiredView(source, R.id.tv_tuxedo, "field 'tvTuxedo' and method 'onViewClicked'");
        target.tvTuxedo = Utils.castView(view, R.id.tv_tuxedo, "field 'tvTuxedo'", LinearLayout.class);
        view7f09043a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bottom bar's customer-service and factory buttons are DrawableTextViews. Both route
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kefu, "field 'tvBottomKefu' and method 'onViewClicked'");
        target.tvBottomKefu = Utils.castView(view, R.id.tv_bottom_kefu, "field 'tvBottomKefu'", DrawableTextView.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_factory, "field 'tvBottomFactory' and method 'onViewClicked'");
        target.tvBottomFactory = Utils.castView(view, R.id.tv_bottom_factory, "field 'tvBottomFactory'", DrawableTextView.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The group price is display-only even though it sits among the clickable bottom-bar
        // bindings. It has no private field and no listener to detach.
        target.tvGroupCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupCurPrice, "field 'tvGroupCurPrice'", TextView.class);
        // The buy button is cast as a LinearLayout container, not a TextView, so its field type
        // must match that.
        view = Utils.findRequiredView(source, R.id.tv_bottom_buy, "field 'tvBottomBuy' and method 'onViewClicked'");
        target.tvBottomBuy = Utils.castView(view, R.id.tv_bottom_buy, "field 'tvBottomBuy'", LinearLayout.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cost-price text gets a listener, unlike the other price fields bound without one.
        view = Utils.findRequiredView(source, R.id.tv_goodsCostPrice, "field 'tvGoodsCostPrice' and method 'onViewClicked'");
        target.tvGoodsCostPrice = Utils.castView(view, R.id.tv_goodsCostPrice, "field 'tvGoodsCostPrice'", TextView.class);
        view7f0903ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The start-group button is also a LinearLayout container and is the last clickable view
        // bound.
        view = Utils.findRequiredView(source, R.id.tv_bottom_start_group, "field 'tvBottomStartGroup' and method 'onViewClicked'");
        target.tvBottomStartGroup = Utils.castView(view, R.id.tv_bottom_start_group, "field 'tvBottomStartGroup'", LinearLayout.class);
        view7f090364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last five lookups are display-only, so unbind clears only the activity fields for
        // them.
        target.llGoodsBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom_btn, "field 'llGoodsBottomBtn'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tvDistribut = Utils.findRequiredViewAsType(source, R.id.tv_distribut, "field 'tvDistribut'", TextView.class);
        target.flDistribut = Utils.findRequiredViewAsType(source, R.id.fl_distribut, "field 'flDistribut'", FrameLayout.class);
        target.flGoodsStopWarning = Utils.findRequiredViewAsType(source, R.id.fl_goods_stop_warning, "field 'flGoodsStopWarning'", FrameLayout.class);
    }

    /**
     * Releases the views: the activity stops holding them and no stored view keeps a listener that
     * refers back to the activity. Call it at most once per instance.
     */
    @Override
    public void unbind() {
        // Copied into a local so the activity's fields can still be cleared after the instance
        // field is nulled on the next lines.
        PinShallDetailActivity target = this.target;
        // A null target means unbind already ran. Failing here stops a second pass from calling
        // setOnClickListener on view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so if anything below throws, a retry still hits the guard
        // rather than repeating a half-done unbind.
        this.target = null;

        // Nulls every activity field set in the constructor, including the display-only ones. Any
        // later use of these fields by the activity yields a NullPointerException instead of
        // touching released views.
        target.banner = null;
        target.tvRmb = null;
        target.tvGoodsCurPrice = null;
        target.tvGoodsUnit = null;
        target.tvGoodsOrigPrice = null;
        target.tvGoodsCollect = null;
        target.tvGoodsShare = null;
        target.tvGoodsName = null;
        target.tvTourTime = null;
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
        target.ivInitiIcon = null;
        target.tvGroupNum = null;
        target.tvTuxedo = null;
        target.tvBottomKefu = null;
        target.tvBottomFactory = null;
        target.tvGroupCurPrice = null;
        target.tvBottomBuy = null;
        target.tvGoodsCostPrice = null;
        target.tvBottomStartGroup = null;
        target.llGoodsBottomBtn = null;
        target.tabLayout = null;
        target.tvDistribut = null;
        target.flDistribut = null;
        target.flGoodsStopWarning = null;

        // Each listener is an anonymous class that captures the final target parameter, so a view
        // keeping its listener would keep the activity reachable. Removing it first and then
        // dropping the reference breaks both links.
        view7f0903ad.setOnClickListener(null);
        view7f0903ad = null;
        view7f0903b3.setOnClickListener(null);
        view7f0903b3 = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f090391.setOnClickListener(null);
        view7f090391 = null;
        view7f09038f.setOnClickListener(null);
        view7f09038f = null;
        view7f090390.setOnClickListener(null);
        view7f090390 = null;
        view7f090411.setOnClickListener(null);
        view7f090411 = null;
        view7f09038e.setOnClickListener(null);
        view7f09038e = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        // The clearing order mirrors the order in which listeners were attached. Adding a
        // clickable view in the constructor needs a matching pair of lines here.
        view7f090436.setOnClickListener(null);
        view7f090436 = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
        view7f090210.setOnClickListener(null);
        view7f090210 = null;
        view7f090466.setOnClickListener(null);
        view7f090466 = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f090392.setOnClickListener(null);
        view7f090392 = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f090467.setOnClickListener(null);
        view7f090467 = null;
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        // From the detail image on, the remaining stored views are cleared the same way: detach
        // the listener, then drop the reference.
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f090211.setOnClickListener(null);
        view7f090211 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f09043a.setOnClickListener(null);
        view7f09043a = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        // The buy and start-group containers are cleared like every other clickable view, whatever
        // their declared type.
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f0903ac.setOnClickListener(null);
        view7f0903ac = null;
        view7f090364.setOnClickListener(null);
        view7f090364 = null;

        // The base unbind runs last, after this class has released its own fields, so the teardown
        // reverses the constructor, which bound the base first.
        super.unbind();
    }
}
