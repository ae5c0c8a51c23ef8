/*
 * Binds the views of FullReduceDetailActivity's screen to the activity's fields and routes their
 * clicks back to it. The constructor finds each view by resource id under a root view, checks its
 * type and stores it in the activity. For 38 of the 46 views it also attaches a debounced click
 * listener that forwards to the activity's single onViewClicked method. Those 38 views are kept in
 * private fields here so their listeners can be detached later. The expected order is one
 * construction, then at most one unbind: unbind nulls every activity field, removes all 38
 * listeners and then runs the base binding's own unbind.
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
 * Extends BaseActivity_ViewBinding, so the superclass constructor binds whatever the base activity
 * declares before any view here is looked up, and the superclass unbind runs last.
 */
public class FullReduceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity these views were bound into. It is kept only so unbind can reach it. Setting it
     * back to null is what marks this binding as cleared, so a second unbind fails instead of
     * running twice.
     */
    private FullReduceDetailActivity target;

    /**
     * Each View field below holds one clickable view, kept purely so unbind can remove its
     * listener. Views bound without a listener, such as tvRmb or llBanner, get no field here
     * because there is nothing to detach.
     */
    private View bannerView;
    private View goodsCollectView;
    private View goodsShareView;
    private View goodsNameView;
    private View actDescView;
    private View factoryLogoView;
    private View factoryNameView;
    private View factoryGradeView;
    private View factoryLocationView;
    private View shopDistanceView;
    private View factoryCollectView;
    private View toFactoryView;
    private View llToFactoryView;
    private View rlFactoryView;
    private View commentNumView;
    private View recyclerCommentView;
    private View emptyCommentView;
    private View allCommentView;
    private View llGoodsCommentView;
    private View vpFactoryRecommendView;
    private View llIndicatorFactoryRecommendView;
    private View factoryRecommendMoreView;
    private View llFactoryRecommendView;
    private View vpFindGoodView;
    private View llIndicatorFindGoodView;
    private View findGoodMoreView;
    private View llFindGoodView;
    private View llRecommendView;
    private View detailImgView;
    private View llGoodsDetailImgView;
    private View tabScrollViewView;
    private View bottomKefuView;
    private View bottomFactoryView;
    private View bottomPurchaseOrderView;
    private View bottomAddPurOrderView;
    private View bottomBuyView;
    private View llGoodsBottomBtnView;
    private View tabLayoutView;

    /**
     * Convenience constructor that binds against the activity's window decor view. The activity
     * must already have set its content view, otherwise the first required lookup below throws
     * IllegalStateException.
     */
    public FullReduceDetailActivity_ViewBinding(FullReduceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every view from source into target. The lookups run in order and each one throws
     * IllegalStateException on a missing id or a wrong type. If, say, R.id.tv_goods_share were
     * absent, banner, tvRmb, tvGoodsCurPrice, tvGoodsUnit and tvGoodsCollect would already be set
     * on the activity when the exception escapes, and no binding object would be returned to
     * unbind them.
     */
    public FullReduceDetailActivity_ViewBinding(final FullReduceDetailActivity target, View source) {
        // The superclass binds first, so views declared for the base activity are in place before
        // any lookup or listener here can run.
        super(target, source);

        // Stored before the lookups because only a fully constructed binding can be unbound. A
        // constructor that throws leaves nothing for unbind to reach.
        this.target = target;

        // One scratch variable is reused by every clickable lookup. Each value is copied into its
        // own private field before the next lookup overwrites it.
        View view;
        // findRequiredView returns the untyped View and throws if the id is not under source. The
        // description string appears only in that exception's message, and it names both the field
        // and the click method because this view serves both.
        view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
        // castView checks the found view against Banner and throws with the field description if
        // the layout declares some other type under R.id.banner.
        target.banner = Utils.castView(view, R.id.banner, "field 'banner'", Banner.class);
        bannerView = view;
        // ButterKnife's DebouncingOnClickListener runs doClick only while no earlier debounced
        // click is waiting to be re-enabled on the main thread. A second tap that lands before
        // that reset is dropped, even when it hits a different one of these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener captures the final target parameter, not this.target, so the
                // activity stays reachable from the view for as long as the listener is attached.
                // That is why unbind removes every listener explicitly.
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType combines lookup and type check in one call. No click listener is
        // attached, so nothing needs to be remembered for unbind.
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        target.tvGoodsCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsCurPrice, "field 'tvGoodsCurPrice'", TextView.class);
        target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsUnit, "field 'tvGoodsUnit'", TextView.class);
        // From here on, each clickable view follows the same four steps: find by id, cast to the
        // field's type, remember the view, attach a forwarding listener. All of them call the same
        // onViewClicked, so the activity has to tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_goods_collect, "field 'tvGoodsCollect' and method 'onViewClicked'");
        // Cast to DrawableTextView, so the layout must declare that custom class under
        // R.id.tv_goods_collect, not a plain TextView.
        target.tvGoodsCollect = Utils.castView(view, R.id.tv_goods_collect, "field 'tvGoodsCollect'", DrawableTextView.class);
        goodsCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Also cast to DrawableTextView. A plain TextView under R.id.tv_goods_share would make
        // castView throw.
        view = Utils.findRequiredView(source, R.id.tv_goods_share, "field 'tvGoodsShare' and method 'onViewClicked'");
        target.tvGoodsShare = Utils.castView(view, R.id.tv_goods_share, "field 'tvGoodsShare'", DrawableTextView.class);
        goodsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The name label is both a bound TextView and a click source, passed to onViewClicked as
        // itself.
        view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'onViewClicked'");
        target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        goodsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvActDesc is bound and clickable in the same way as the name label above.
        view = Utils.findRequiredView(source, R.id.tv_actDesc, "field 'tvActDesc' and method 'onViewClicked'");
        target.tvActDesc = Utils.castView(view, R.id.tv_actDesc, "field 'tvActDesc'", TextView.class);
        actDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llBanner is bound without a listener, so clicks on the container itself reach no handler
        // from this class.
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        // Cast to ImageView. Any ImageView subclass declared in the layout also passes the check.
        view = Utils.findRequiredView(source, R.id.iv_factory_logo, "field 'ivFactoryLogo' and method 'onViewClicked'");
        target.ivFactoryLogo = Utils.castView(view, R.id.iv_factory_logo, "field 'ivFactoryLogo'", ImageView.class);
        factoryLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The factory name, grade, location, distance and collect views that follow are each wired
        // separately, so each one passes its own view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_factory_name, "field 'tvFactoryName' and method 'onViewClicked'");
        target.tvFactoryName = Utils.castView(view, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        factoryNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_grade, "field 'tvFactoryGrade' and method 'onViewClicked'");
        target.tvFactoryGrade = Utils.castView(view, R.id.tv_factory_grade, "field 'tvFactoryGrade'", TextView.class);
        factoryGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_location, "field 'tvFactoryLocation' and method 'onViewClicked'");
        // tvFactoryLocation is the third field cast to DrawableTextView rather than TextView.
        target.tvFactoryLocation = Utils.castView(view, R.id.tv_factory_location, "field 'tvFactoryLocation'", DrawableTextView.class);
        factoryLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopDistance, "field 'tvShopDistance' and method 'onViewClicked'");
        target.tvShopDistance = Utils.castView(view, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
        shopDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_collect, "field 'tvFactoryCollect' and method 'onViewClicked'");
        target.tvFactoryCollect = Utils.castView(view, R.id.tv_factory_collect, "field 'tvFactoryCollect'", TextView.class);
        factoryCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llFactoryCollect is bound for display only. Its child views keep their own listeners,
        // but the layout itself gets none.
        target.llFactoryCollect = Utils.findRequiredViewAsType(source, R.id.ll_factory_collect, "field 'llFactoryCollect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_factory, "field 'tvToFactory' and method 'onViewClicked'");
        target.tvToFactory = Utils.castView(view, R.id.tv_to_factory, "field 'tvToFactory'", TextView.class);
        toFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both tvToFactory and llToFactory get their own listener, so the activity can be handed
        // either view depending on where the tap lands.
        view = Utils.findRequiredView(source, R.id.ll_to_factory, "field 'llToFactory' and method 'onViewClicked'");
        target.llToFactory = Utils.castView(view, R.id.ll_to_factory, "field 'llToFactory'", LinearLayout.class);
        llToFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cast to RelativeLayout, so a different layout container under R.id.rl_factory would fail
        // the cast.
        view = Utils.findRequiredView(source, R.id.rl_factory, "field 'rlFactory' and method 'onViewClicked'");
        target.rlFactory = Utils.castView(view, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
        rlFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The comment-section views from here to llGoodsComment are all clickable and each is
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
        target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        commentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The listener is attached to the RecyclerView itself, and the view handed to
        // onViewClicked is the RecyclerView, not an item within it.
        view = Utils.findRequiredView(source, R.id.recycler_comment, "field 'recyclerComment' and method 'onViewClicked'");
        target.recyclerComment = Utils.castView(view, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        recyclerCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvEmptyComment is bound and clickable in the same way as the other comment views.
        view = Utils.findRequiredView(source, R.id.tv_empty_comment, "field 'tvEmptyComment' and method 'onViewClicked'");
        target.tvEmptyComment = Utils.castView(view, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
        emptyCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        allCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment' and method 'onViewClicked'");
        target.llGoodsComment = Utils.castView(view, R.id.ll_goods_comment, "field 'llGoodsComment'", LinearLayout.class);
        llGoodsCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cast to the androidx ViewPager. The listener is set on the pager view, and the pager
        // itself is what reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.vp_factory_recommend, "field 'vpFactoryRecommend' and method 'onViewClicked'");
        target.vpFactoryRecommend = Utils.castView(view, R.id.vp_factory_recommend, "field 'vpFactoryRecommend'", ViewPager.class);
        vpFactoryRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The indicator container is cast to LinearLayout. Its listener and the pager's are
        // independent.
        view = Utils.findRequiredView(source, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend' and method 'onViewClicked'");
        target.llIndicatorFactoryRecommend = Utils.castView(view, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend'", LinearLayout.class);
        llIndicatorFactoryRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvFactoryRecommendMore is remembered in factoryRecommendMoreView so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore' and method 'onViewClicked'");
        target.tvFactoryRecommendMore = Utils.castView(view, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore'", TextView.class);
        factoryRecommendMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_factory_recommend, "field 'llFactoryRecommend' and method 'onViewClicked'");
        target.llFactoryRecommend = Utils.castView(view, R.id.ll_factory_recommend, "field 'llFactoryRecommend'", LinearLayout.class);
        llFactoryRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The find-good group mirrors the factory-recommend group: a pager, an indicator, a "more"
        // label and a container, each with its own listener.
        view = Utils.findRequiredView(source, R.id.vp_find_good, "field 'vpFindGood' and method 'onViewClicked'");
        target.vpFindGood = Utils.castView(view, R.id.vp_find_good, "field 'vpFindGood'", ViewPager.class);
        vpFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood' and method 'onViewClicked'");
        target.llIndicatorFindGood = Utils.castView(view, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood'", LinearLayout.class);
        llIndicatorFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_good_more, "field 'tvFindGoodMore' and method 'onViewClicked'");
        target.tvFindGoodMore = Utils.castView(view, R.id.tv_find_good_more, "field 'tvFindGoodMore'", TextView.class);
        findGoodMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_find_good, "field 'llFindGood' and method 'onViewClicked'");
        target.llFindGood = Utils.castView(view, R.id.ll_find_good, "field 'llFindGood'", LinearLayout.class);
        llFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llRecommend is the container listed after both recommendation groups, wired the same
        // way.
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        llRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ivDetailImg is cast to ImageView and forwards its clicks like the others.
        view = Utils.findRequiredView(source, R.id.iv_detail_img, "field 'ivDetailImg' and method 'onViewClicked'");
        target.ivDetailImg = Utils.castView(view, R.id.iv_detail_img, "field 'ivDetailImg'", ImageView.class);
        detailImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg' and method 'onViewClicked'");
        target.llGoodsDetailImg = Utils.castView(view, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg'", LinearLayout.class);
        llGoodsDetailImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cast to the custom TabWithScrollView. The layout must declare that class under
        // R.id.tabScrollView.
        view = Utils.findRequiredView(source, R.id.tabScrollView, "field 'tabScrollView' and method 'onViewClicked'");
        target.tabScrollView = Utils.castView(view, R.id.tabScrollView, "field 'tabScrollView'", TabWithScrollView.class);
        tabScrollViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The bottom bar views through llGoodsBottomBtn follow. The first three are cast to
        // DrawableTextView and the last three to TextView, TextView and LinearLayout.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kefu, "field 'tvBottomKefu' and method 'onViewClicked'");
        target.tvBottomKefu = Utils.castView(view, R.id.tv_bottom_kefu, "field 'tvBottomKefu'", DrawableTextView.class);
        bottomKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_factory, "field 'tvBottomFactory' and method 'onViewClicked'");
        target.tvBottomFactory = Utils.castView(view, R.id.tv_bottom_factory, "field 'tvBottomFactory'", DrawableTextView.class);
        bottomFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_purchase_order, "field 'tvBottomPurchaseOrder' and method 'onViewClicked'");
        target.tvBottomPurchaseOrder = Utils.castView(view, R.id.tv_bottom_purchase_order, "field 'tvBottomPurchaseOrder'", DrawableTextView.class);
        bottomPurchaseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvBottomAddPurOrder is a plain TextView, unlike the DrawableTextView bottom items before
        // it.
        view = Utils.findRequiredView(source, R.id.tv_bottom_add_pur_order, "field 'tvBottomAddPurOrder' and method 'onViewClicked'");
        target.tvBottomAddPurOrder = Utils.castView(view, R.id.tv_bottom_add_pur_order, "field 'tvBottomAddPurOrder'", TextView.class);
        bottomAddPurOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_buy, "field 'tvBottomBuy' and method 'onViewClicked'");
        target.tvBottomBuy = Utils.castView(view, R.id.tv_bottom_buy, "field 'tvBottomBuy'", TextView.class);
        bottomBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_bottom_btn, "field 'llGoodsBottomBtn' and method 'onViewClicked'");
        target.llGoodsBottomBtn = Utils.castView(view, R.id.ll_goods_bottom_btn, "field 'llGoodsBottomBtn'", LinearLayout.class);
        llGoodsBottomBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The Material TabLayout gets a plain click listener on the whole view. Tab selection
        // events are not wired here.
        view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout' and method 'onViewClicked'");
        target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        tabLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last three views are bound without listeners and are the final lookups, so a missing
        // fl_goods_stop_warning fails only after every click listener above is already attached.
        target.tvDistribut = Utils.findRequiredViewAsType(source, R.id.tv_distribut, "field 'tvDistribut'", TextView.class);
        target.flDistribut = Utils.findRequiredViewAsType(source, R.id.fl_distribut, "field 'flDistribut'", FrameLayout.class);
        target.flGoodsStopWarning = Utils.findRequiredViewAsType(source, R.id.fl_goods_stop_warning, "field 'flGoodsStopWarning'", FrameLayout.class);
    }

    /**
     * Releases everything the constructor set up and may be called once. The activity must not
     * touch these fields afterwards, since each of them reads null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields are
        // still reachable.
        FullReduceDetailActivity target = this.target;
        // A second unbind finds target already null and throws "Bindings already cleared." instead
        // of calling setOnClickListener on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, this binding counts as
        // cleared.
        this.target = null;

        // All 46 activity fields set in the constructor are nulled, the 38 clickable ones and the
        // 8 display-only ones alike.
        target.banner = null;
        target.tvRmb = null;
        target.tvGoodsCurPrice = null;
        target.tvGoodsUnit = null;
        target.tvGoodsCollect = null;
        target.tvGoodsShare = null;
        target.tvGoodsName = null;
        target.tvActDesc = null;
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
        target.tvBottomPurchaseOrder = null;
        target.tvBottomAddPurOrder = null;
        target.tvBottomBuy = null;
        target.llGoodsBottomBtn = null;
        target.tabLayout = null;
        target.tvDistribut = null;
        target.flDistribut = null;
        target.flGoodsStopWarning = null;

        // Each listener captures the activity, so removing it breaks the link from view to
        // activity. These fields are never null here, because the constructor either assigned
        // every one of them or threw.
        bannerView.setOnClickListener(null);
        // The local reference is dropped after detaching, so this binding no longer keeps the view
        // alive either.
        bannerView = null;
        goodsCollectView.setOnClickListener(null);
        goodsCollectView = null;
        goodsShareView.setOnClickListener(null);
        goodsShareView = null;
        goodsNameView.setOnClickListener(null);
        goodsNameView = null;
        actDescView.setOnClickListener(null);
        actDescView = null;
        factoryLogoView.setOnClickListener(null);
        factoryLogoView = null;
        factoryNameView.setOnClickListener(null);
        factoryNameView = null;
        factoryGradeView.setOnClickListener(null);
        factoryGradeView = null;
        factoryLocationView.setOnClickListener(null);
        factoryLocationView = null;
        shopDistanceView.setOnClickListener(null);
        shopDistanceView = null;
        factoryCollectView.setOnClickListener(null);
        factoryCollectView = null;
        toFactoryView.setOnClickListener(null);
        toFactoryView = null;
        llToFactoryView.setOnClickListener(null);
        llToFactoryView = null;
        rlFactoryView.setOnClickListener(null);
        rlFactoryView = null;
        commentNumView.setOnClickListener(null);
        commentNumView = null;
        recyclerCommentView.setOnClickListener(null);
        recyclerCommentView = null;
        emptyCommentView.setOnClickListener(null);
        emptyCommentView = null;
        allCommentView.setOnClickListener(null);
        allCommentView = null;
        llGoodsCommentView.setOnClickListener(null);
        llGoodsCommentView = null;
        vpFactoryRecommendView.setOnClickListener(null);
        vpFactoryRecommendView = null;
        llIndicatorFactoryRecommendView.setOnClickListener(null);
        llIndicatorFactoryRecommendView = null;
        factoryRecommendMoreView.setOnClickListener(null);
        factoryRecommendMoreView = null;
        llFactoryRecommendView.setOnClickListener(null);
        llFactoryRecommendView = null;
        vpFindGoodView.setOnClickListener(null);
        vpFindGoodView = null;
        llIndicatorFindGoodView.setOnClickListener(null);
        llIndicatorFindGoodView = null;
        findGoodMoreView.setOnClickListener(null);
        findGoodMoreView = null;
        llFindGoodView.setOnClickListener(null);
        llFindGoodView = null;
        llRecommendView.setOnClickListener(null);
        llRecommendView = null;
        detailImgView.setOnClickListener(null);
        detailImgView = null;
        llGoodsDetailImgView.setOnClickListener(null);
        llGoodsDetailImgView = null;
        // tabScrollViewView holds the TabWithScrollView, detached in the same way as the views
        // before it.
        tabScrollViewView.setOnClickListener(null);
        tabScrollViewView = null;
        bottomKefuView.setOnClickListener(null);
        bottomKefuView = null;
        bottomFactoryView.setOnClickListener(null);
        bottomFactoryView = null;
        bottomPurchaseOrderView.setOnClickListener(null);
        bottomPurchaseOrderView = null;
        bottomAddPurOrderView.setOnClickListener(null);
        bottomAddPurOrderView = null;
        bottomBuyView.setOnClickListener(null);
        bottomBuyView = null;
        llGoodsBottomBtnView.setOnClickListener(null);
        llGoodsBottomBtnView = null;
        // The last listener removed belongs to the TabLayout, the last clickable view bound in the
        // constructor.
        tabLayoutView.setOnClickListener(null);
        tabLayoutView = null;

        // Runs after this class's state is cleared, the reverse of the constructor, which called
        // super first.
        super.unbind();
    }
}
