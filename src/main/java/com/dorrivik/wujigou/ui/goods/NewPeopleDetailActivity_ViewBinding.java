/*
 * Hand-written ButterKnife binding for NewPeopleDetailActivity (no generated one is checked in;
 * ButterKnife's runtime finds this class by name). The activity's @OnClick lists literal id values;
 * each is bound here by the R.id name it stands for, so the clicks reach the intended views whatever
 * values aapt gives the ids.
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
 * Binds the activity's views in two passes: the constructors fill each view field of the activity
 * and attach a click listener to the clickable ones, and unbind undoes both. An instance serves
 * one bind; after unbind it cannot be reused, because its target check then throws.
 */
public class NewPeopleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; null once unbind has run, which is how a second unbind is refused.
     */
    private NewPeopleDetailActivity target;

    /**
     * The views that got a click listener, kept so unbind can detach each one.
     */
    private View tvGoodsCollectView;
    private View tvGoodsShareView;
    private View ivFactoryLogoView;
    private View tvFactoryNameView;
    private View tvFactoryGradeView;
    private View tvFactoryLocationView;
    private View tvShopDistanceView;
    private View tvFactoryCollectView;
    private View llFactoryCollectView;
    private View tvToFactoryView;
    private View llToFactoryView;
    private View rlFactoryView;
    private View tvCommentNumView;
    private View tvEmptyCommentView;
    private View tvAllCommentView;
    private View llGoodsCommentView;
    private View llIndicatorFactoryRecommendView;
    private View tvFactoryRecommendMoreView;
    private View llFactoryRecommendView;
    private View vpFindGoodView;
    private View llIndicatorFindGoodView;
    private View tvFindGoodMoreView;
    private View llFindGoodView;
    private View llRecommendView;
    private View llGoodsDetailImgView;
    private View tvBottomKefuView;
    private View tvBottomFactoryView;
    private View tvBottomBuyView;

    /**
     * Uses the window's decor view as the search root, so it only succeeds once the activity's
     * layout is in the window; called earlier, the first required lookup finds nothing and throws
     * IllegalStateException.
     */
    public NewPeopleDetailActivity_ViewBinding(NewPeopleDetailActivity target) {
        // Delegates to the two-argument constructor, so both paths bind the same views in the same
        // way.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below searches under source. If a lookup throws partway, the fields and
     * listeners set by earlier steps stay in place, because no instance is returned whose unbind
     * could clear them.
     */
    public NewPeopleDetailActivity_ViewBinding(final NewPeopleDetailActivity target, View source) {
        // The base binding (toolbar, title, loading) runs first.
        super(target, source);

        // Kept in this subclass's own field, separate from whatever the base binding stores, so
        // this unbind can clear the activity's fields and run its own null check.
        this.target = target;

        // One scratch variable is reused for every clickable view; each block overwrites it, and
        // only the copies kept in the fields reach unbind.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not a Banner; the quoted text only names the field in that message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.flGoodsStopWarning = Utils.findRequiredViewAsType(source, R.id.fl_goods_stop_warning, "field 'flGoodsStopWarning'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // TabWithScrollView is a project view class, so the element with this id must be declared
        // with that class in the layout or the type check throws.
        target.tabScrollView = Utils.findRequiredViewAsType(source, R.id.tabScrollView, "field 'tabScrollView'", TabWithScrollView.class);
        target.tvGoodsCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsCurPrice, "field 'tvGoodsCurPrice'", TextView.class);
        target.tvOnly = Utils.findRequiredViewAsType(source, R.id.tv_only, "field 'tvOnly'", TextView.class);
        target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsUnit, "field 'tvGoodsUnit'", TextView.class);
        // A clickable view is looked up untyped, cast for its field and kept for unbind; every
        // listener forwards to onViewClicked, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_goods_collect, "field 'tvGoodsCollect' and method 'onViewClicked'");
        // castView checks the already-found view against the wanted type; the id and text are
        // passed again only for its error message.
        target.tvGoodsCollect = Utils.castView(view, R.id.tv_goods_collect, "field 'tvGoodsCollect'", DrawableTextView.class);
        // The binding keeps its own reference because unbind nulls the activity's field before it
        // detaches listeners.
        tvGoodsCollectView = view;
        // DebouncingOnClickListener uses one enabled flag shared by all its instances and restores
        // it with a post to the main thread, so after one click any click on any bound view is
        // dropped until that post runs; two quick taps on two different views give one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked argument is the view this listener was set on, so its id equals the
                // one looked up above.
                target.onViewClicked(clicked);
            }
        });
        // Skipping the step that keeps the view in its binding field would leave unbind calling
        // setOnClickListener on null for that view.
        view = Utils.findRequiredView(source, R.id.tv_goods_share, "field 'tvGoodsShare' and method 'onViewClicked'");
        // DrawableTextView is a project type like TabWithScrollView; a plain TextView under this
        // id would fail the cast.
        target.tvGoodsShare = Utils.castView(view, R.id.tv_goods_share, "field 'tvGoodsShare'", DrawableTextView.class);
        tvGoodsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Typed lookups without a listener, as here, leave the view's own clickability untouched;
        // only the views given listeners become clickable through this binding.
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        // Looked up as a plain TextView, so any TextView subclass in the layout also passes the
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_shopDistance, "field 'tvShopDistance' and method 'onViewClicked'");
        target.tvShopDistance = Utils.castView(view, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
        tvShopDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Found for its field only; it gets no listener, so taps on its own area are not reported
        // to onViewClicked.
        target.llGoodsBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom_btn, "field 'llGoodsBottomBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_comment, "field 'llGoodsComment' and method 'onViewClicked'");
        target.llGoodsComment = Utils.castView(view, R.id.ll_goods_comment, "field 'llGoodsComment'", LinearLayout.class);
        llGoodsCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_factory, "field 'tvToFactory' and method 'onViewClicked'");
        target.tvToFactory = Utils.castView(view, R.id.tv_to_factory, "field 'tvToFactory'", TextView.class);
        tvToFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The comment count text and the empty-comment text both forward to the same handler;
        // which one was tapped is known only from the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
        target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        tvCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list view is only found here; this binding attaches nothing to its items.
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_comment, "field 'tvEmptyComment' and method 'onViewClicked'");
        target.tvEmptyComment = Utils.castView(view, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
        tvEmptyCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        tvAllCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The factory block binds the logo, name, grade, location and collect views one after
        // another, each with its own listener, so a tap on any of them reaches onViewClicked with
        // that view's id.
        view = Utils.findRequiredView(source, R.id.iv_factory_logo, "field 'ivFactoryLogo' and method 'onViewClicked'");
        target.ivFactoryLogo = Utils.castView(view, R.id.iv_factory_logo, "field 'ivFactoryLogo'", ImageView.class);
        ivFactoryLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_name, "field 'tvFactoryName' and method 'onViewClicked'");
        target.tvFactoryName = Utils.castView(view, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        tvFactoryNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_grade, "field 'tvFactoryGrade' and method 'onViewClicked'");
        target.tvFactoryGrade = Utils.castView(view, R.id.tv_factory_grade, "field 'tvFactoryGrade'", TextView.class);
        tvFactoryGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_location, "field 'tvFactoryLocation' and method 'onViewClicked'");
        target.tvFactoryLocation = Utils.castView(view, R.id.tv_factory_location, "field 'tvFactoryLocation'", DrawableTextView.class);
        tvFactoryLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_collect, "field 'tvFactoryCollect' and method 'onViewClicked'");
        target.tvFactoryCollect = Utils.castView(view, R.id.tv_factory_collect, "field 'tvFactoryCollect'", TextView.class);
        tvFactoryCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // setOnClickListener makes each view clickable, so where one listened view sits inside
        // another, a tap lands on the innermost clickable view and onViewClicked receives that
        // view's id, not the outer one's.
        view = Utils.findRequiredView(source, R.id.ll_to_factory, "field 'llToFactory' and method 'onViewClicked'");
        target.llToFactory = Utils.castView(view, R.id.ll_to_factory, "field 'llToFactory'", LinearLayout.class);
        llToFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_factory_collect, "field 'llFactoryCollect' and method 'onViewClicked'");
        target.llFactoryCollect = Utils.castView(view, R.id.ll_factory_collect, "field 'llFactoryCollect'", LinearLayout.class);
        llFactoryCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Cast to RelativeLayout, unlike the LinearLayout rows around it; the layout's element
        // type must match or castView throws.
        view = Utils.findRequiredView(source, R.id.rl_factory, "field 'rlFactory' and method 'onViewClicked'");
        target.rlFactory = Utils.castView(view, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
        rlFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        llRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_factory_recommend, "field 'llFactoryRecommend' and method 'onViewClicked'");
        target.llFactoryRecommend = Utils.castView(view, R.id.ll_factory_recommend, "field 'llFactoryRecommend'", LinearLayout.class);
        llFactoryRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // If this text sits inside llFactoryRecommend, the innermost-view rule above decides which
        // of the two ids a tap delivers.
        view = Utils.findRequiredView(source, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore' and method 'onViewClicked'");
        target.tvFactoryRecommendMore = Utils.castView(view, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore'", TextView.class);
        tvFactoryRecommendMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // vpFactoryRecommend is found without a listener, while vpFindGood below gets one, so
        // clicks on the two pagers reach the handler differently.
        target.vpFactoryRecommend = Utils.findRequiredViewAsType(source, R.id.vp_factory_recommend, "field 'vpFactoryRecommend'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_find_good, "field 'llFindGood' and method 'onViewClicked'");
        target.llFindGood = Utils.castView(view, R.id.ll_find_good, "field 'llFindGood'", LinearLayout.class);
        llFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_good_more, "field 'tvFindGoodMore' and method 'onViewClicked'");
        target.tvFindGoodMore = Utils.castView(view, R.id.tv_find_good_more, "field 'tvFindGoodMore'", TextView.class);
        tvFindGoodMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pager gets the same forwarding listener as the text and layout views; paging itself
        // is not wired here.
        view = Utils.findRequiredView(source, R.id.vp_find_good, "field 'vpFindGood' and method 'onViewClicked'");
        target.vpFindGood = Utils.castView(view, R.id.vp_find_good, "field 'vpFindGood'", ViewPager.class);
        vpFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvRmb and ivDetailImg are found for their fields only, between the clickable views; the
        // lookups are independent, so their order affects only which missing id is reported first.
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        // llGoodsDetailImg receives clicks while ivDetailImg does not; if that image sits inside
        // this row and is not clickable itself, taps on it fall through to the row.
        view = Utils.findRequiredView(source, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg' and method 'onViewClicked'");
        target.llGoodsDetailImg = Utils.castView(view, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg'", LinearLayout.class);
        llGoodsDetailImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvBottomFactory and tvBottomKefu are cast to DrawableTextView, while tvBottomBuy between
        // them is cast to plain TextView.
        view = Utils.findRequiredView(source, R.id.tv_bottom_factory, "field 'tvBottomFactory' and method 'onViewClicked'");
        target.tvBottomFactory = Utils.castView(view, R.id.tv_bottom_factory, "field 'tvBottomFactory'", DrawableTextView.class);
        tvBottomFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_buy, "field 'tvBottomBuy' and method 'onViewClicked'");
        target.tvBottomBuy = Utils.castView(view, R.id.tv_bottom_buy, "field 'tvBottomBuy'", TextView.class);
        tvBottomBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Looked up after tvBottomBuy even though its field is declared before it; field order and
        // lookup order are unrelated here.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kefu, "field 'tvBottomKefu' and method 'onViewClicked'");
        target.tvBottomKefu = Utils.castView(view, R.id.tv_bottom_kefu, "field 'tvBottomKefu'", DrawableTextView.class);
        tvBottomKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'ivDetailImg'", ImageView.class);
        // The two indicator rows are bound last, yet unbind detaches them in field order; neither
        // order depends on the other.
        view = Utils.findRequiredView(source, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend' and method 'onViewClicked'");
        target.llIndicatorFactoryRecommend = Utils.castView(view, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend'", LinearLayout.class);
        llIndicatorFactoryRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood' and method 'onViewClicked'");
        target.llIndicatorFindGood = Utils.castView(view, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood'", LinearLayout.class);
        llIndicatorFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled at once while the activity's fields stay
        // reachable through the local.
        NewPeopleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later step throws, a retry still stops at the
        // check above instead of running the clearing again.
        this.target = null;

        // After these assignments any activity code that reads a view field gets null, so view
        // access must not happen after unbind.
        target.banner = null;
        target.flGoodsStopWarning = null;
        target.tabLayout = null;
        target.tabScrollView = null;
        target.tvGoodsCurPrice = null;
        target.tvOnly = null;
        target.tvGoodsUnit = null;
        target.tvGoodsCollect = null;
        target.tvGoodsShare = null;
        target.llBanner = null;
        target.tvGoodsName = null;
        target.tvShopDistance = null;
        target.llGoodsBottomBtn = null;
        target.llGoodsComment = null;
        target.tvToFactory = null;
        target.tvCommentNum = null;
        target.recyclerComment = null;
        target.tvEmptyComment = null;
        target.tvAllComment = null;
        target.ivFactoryLogo = null;
        target.tvFactoryName = null;
        target.tvFactoryGrade = null;
        target.tvFactoryLocation = null;
        target.tvFactoryCollect = null;
        target.llToFactory = null;
        target.llFactoryCollect = null;
        target.rlFactory = null;
        target.llRecommend = null;
        target.llFactoryRecommend = null;
        target.tvFactoryRecommendMore = null;
        target.vpFactoryRecommend = null;
        target.llFindGood = null;
        target.tvFindGoodMore = null;
        target.vpFindGood = null;
        target.tvRmb = null;
        target.llGoodsDetailImg = null;
        target.tvBottomFactory = null;
        target.tvBottomBuy = null;
        target.tvBottomKefu = null;
        target.ivDetailImg = null;
        target.llIndicatorFactoryRecommend = null;
        target.llIndicatorFindGood = null;

        // The listeners hold the activity, so they are detached as well.
        tvGoodsCollectView.setOnClickListener(null);
        // Each view reference is dropped right after its listener is removed, and each pair stands
        // alone, so the order across views does not matter. The constructor sets every one of
        // these fields, so none is null here on the first unbind.
        tvGoodsCollectView = null;
        tvGoodsShareView.setOnClickListener(null);
        tvGoodsShareView = null;
        ivFactoryLogoView.setOnClickListener(null);
        ivFactoryLogoView = null;
        tvFactoryNameView.setOnClickListener(null);
        tvFactoryNameView = null;
        tvFactoryGradeView.setOnClickListener(null);
        tvFactoryGradeView = null;
        tvFactoryLocationView.setOnClickListener(null);
        tvFactoryLocationView = null;
        tvShopDistanceView.setOnClickListener(null);
        tvShopDistanceView = null;
        tvFactoryCollectView.setOnClickListener(null);
        tvFactoryCollectView = null;
        llFactoryCollectView.setOnClickListener(null);
        llFactoryCollectView = null;
        tvToFactoryView.setOnClickListener(null);
        tvToFactoryView = null;
        llToFactoryView.setOnClickListener(null);
        llToFactoryView = null;
        rlFactoryView.setOnClickListener(null);
        rlFactoryView = null;
        tvCommentNumView.setOnClickListener(null);
        tvCommentNumView = null;
        tvEmptyCommentView.setOnClickListener(null);
        tvEmptyCommentView = null;
        tvAllCommentView.setOnClickListener(null);
        tvAllCommentView = null;
        llGoodsCommentView.setOnClickListener(null);
        llGoodsCommentView = null;
        llIndicatorFactoryRecommendView.setOnClickListener(null);
        llIndicatorFactoryRecommendView = null;
        tvFactoryRecommendMoreView.setOnClickListener(null);
        tvFactoryRecommendMoreView = null;
        llFactoryRecommendView.setOnClickListener(null);
        llFactoryRecommendView = null;
        vpFindGoodView.setOnClickListener(null);
        vpFindGoodView = null;
        llIndicatorFindGoodView.setOnClickListener(null);
        llIndicatorFindGoodView = null;
        tvFindGoodMoreView.setOnClickListener(null);
        tvFindGoodMoreView = null;
        llFindGoodView.setOnClickListener(null);
        llFindGoodView = null;
        llRecommendView.setOnClickListener(null);
        llRecommendView = null;
        llGoodsDetailImgView.setOnClickListener(null);
        llGoodsDetailImgView = null;
        tvBottomKefuView.setOnClickListener(null);
        tvBottomKefuView = null;
        tvBottomFactoryView.setOnClickListener(null);
        tvBottomFactoryView = null;
        tvBottomBuyView.setOnClickListener(null);
        tvBottomBuyView = null;

        // The base binding is cleared last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
