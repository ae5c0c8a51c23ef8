/*
 * Hand-written ButterKnife binding for SellDetailActivity (no generated one is checked in; ButterKnife's
 * runtime finds this class by name). It assigns every @BindView field of the activity from the
 * inflated layout and sends taps on the views of its @OnClick list to onViewClicked.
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
import com.dorrivik.wujigou.view.StrokeTextView;
import com.dorrivik.wujigou.view.TabWithScrollView;
import com.youth.banner.Banner;

public class SellDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; null once unbind has run, which is how a second unbind is refused.
     */
    private SellDetailActivity target;

    /**
     * The views that got a click listener, kept so unbind can detach each one.
     */
    private View tvFactoryCollectView;
    /**
     * The remaining fields follow the same rule: there are 16 in all, one for each view that gets
     * a listener in the constructor, and unbind detaches and nulls each one.
     */
    private View llToFactoryView;
    private View tvAllCommentView;
    private View tvBottomBuyView;
    private View tvBottomFactoryView;
    private View tvBottomKefuView;
    private View llFindGoodView;
    private View llRecommendView;
    private View tvFindGoodMoreView;
    private View tvFactoryRecommendMoreView;
    private View tvGoodsCollectView;
    private View llFactoryCollectView;
    private View tvGoodsShareView;
    private View tvToFactoryView;
    private View flAgtView;
    private View rlFactoryView;

    /**
     * Binds against the activity's whole window, so lookups search the decor view tree; the
     * activity must already have set its content view, or the first required lookup throws.
     */
    public SellDetailActivity_ViewBinding(SellDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required. A missing id or a view of the wrong class throws
     * IllegalStateException naming the field, and binding stops there, leaving the later fields
     * unassigned.
     */
    public SellDetailActivity_ViewBinding(final SellDetailActivity target, View source) {
        // The base binding (toolbar, title, loading) runs first.
        super(target, source);

        // Kept only for unbind. The click listeners below capture the final constructor parameter,
        // not this field, so clearing this field alone would not free the activity from them.
        this.target = target;

        // One scratch reference is reused for each clickable view: the view is found untyped,
        // saved in the matching field of this class and then given its listener.
        View view;
        // Plain display views are found and cast in one call; the quoted text is used only in the
        // error message when the lookup fails.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        // A clickable view is looked up untyped, cast for its field and kept for unbind; every
        // listener forwards to onViewClicked, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_bottom_factory, "field 'tvBottomFactory' and method 'onViewClicked'");
        // castView checks the class after the untyped lookup, so the activity's field gets the
        // declared subtype while the saved field keeps the plain View.
        target.tvBottomFactory = Utils.castView(view, R.id.tv_bottom_factory, "field 'tvBottomFactory'", DrawableTextView.class);
        // Saved before the listener is attached, so unbind can still reach the same view after the
        // activity's field has been cleared.
        tvBottomFactoryView = view;
        // ButterKnife's debouncing listener shares one enabled flag among all its instances and
        // re-enables it with a post back to the view, so a second tap on any bound view before
        // that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // clicked is the view the tap landed on, here the same object as
                // tvBottomFactoryView.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above: lookup, cast, save for unbind, then attach a forwarding listener;
        // only the id, field and class change.
        view = Utils.findRequiredView(source, R.id.ll_to_factory, "field 'llToFactory' and method 'onViewClicked'");
        target.llToFactory = Utils.castView(view, R.id.ll_to_factory, "field 'llToFactory'", LinearLayout.class);
        llToFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvBottomKefu is cast to DrawableTextView; if the layout uses another class for this id,
        // castView throws here.
        view = Utils.findRequiredView(source, R.id.tv_bottom_kefu, "field 'tvBottomKefu' and method 'onViewClicked'");
        target.tvBottomKefu = Utils.castView(view, R.id.tv_bottom_kefu, "field 'tvBottomKefu'", DrawableTextView.class);
        tvBottomKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvBottomBuy only needs to be a TextView, so any TextView subclass in the layout passes
        // the cast.
        view = Utils.findRequiredView(source, R.id.tv_bottom_buy, "field 'tvBottomBuy' and method 'onViewClicked'");
        target.tvBottomBuy = Utils.castView(view, R.id.tv_bottom_buy, "field 'tvBottomBuy'", TextView.class);
        tvBottomBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llGoodsBottomBtn has no listener, so it has no saved View field here, and unbind only
        // nulls the activity's field.
        target.llGoodsBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom_btn, "field 'llGoodsBottomBtn'", LinearLayout.class);
        // The custom TabWithScrollView is class-checked like any platform widget; its id keeps the
        // camel-case spelling R.id.tabScrollView.
        target.tabScrollView = Utils.findRequiredViewAsType(source, R.id.tabScrollView, "field 'tabScrollView'", TabWithScrollView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvGoodsCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodsCurPrice, "field 'tvGoodsCurPrice'", TextView.class);
        target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goodsUnit, "field 'tvGoodsUnit'", TextView.class);
        // Clickable and plain bindings are interleaved. Their order only decides which missing id
        // is reported, since the first failing lookup throws.
        view = Utils.findRequiredView(source, R.id.tv_goods_share, "field 'tvGoodsShare' and method 'onViewClicked'");
        target.tvGoodsShare = Utils.castView(view, R.id.tv_goods_share, "field 'tvGoodsShare'", DrawableTextView.class);
        tvGoodsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tvRmb through llOrgPrice need no listener and get no saved View field.
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        target.tvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgPrice, "field 'tvOrgPrice'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.tvSales1 = Utils.findRequiredViewAsType(source, R.id.tv_sales1, "field 'tvSales1'", TextView.class);
        target.llOrgPrice = Utils.findRequiredViewAsType(source, R.id.ll_orgPrice, "field 'llOrgPrice'", LinearLayout.class);
        // tvGoodsCollect gets the same DrawableTextView class check and the same forwarding target
        // as tvGoodsShare.
        view = Utils.findRequiredView(source, R.id.tv_goods_collect, "field 'tvGoodsCollect' and method 'onViewClicked'");
        target.tvGoodsCollect = Utils.castView(view, R.id.tv_goods_collect, "field 'tvGoodsCollect'", DrawableTextView.class);
        tvGoodsCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llGoodsComment = Utils.findRequiredViewAsType(source, R.id.ll_goods_comment, "field 'llGoodsComment'", LinearLayout.class);
        // tvAllComment forwards taps; llGoodsComment above it does not.
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        tvAllCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // recyclerComment must be an androidx RecyclerView; a view from any other RecyclerView
        // class fails the class check.
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        target.tvEmptyComment = Utils.findRequiredViewAsType(source, R.id.tv_empty_comment, "field 'tvEmptyComment'", TextView.class);
        target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        // tvFactoryLocation is a DrawableTextView, unlike the TextViews around it, so the layout
        // must declare that class for this id.
        target.tvFactoryLocation = Utils.findRequiredViewAsType(source, R.id.tv_factory_location, "field 'tvFactoryLocation'", DrawableTextView.class);
        target.tvFactoryGrade = Utils.findRequiredViewAsType(source, R.id.tv_factory_grade, "field 'tvFactoryGrade'", TextView.class);
        target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shopDistance, "field 'tvShopDistance'", TextView.class);
        // tvFactoryCollect is cast to TextView here, whereas tvGoodsCollect above is a
        // DrawableTextView.
        view = Utils.findRequiredView(source, R.id.tv_factory_collect, "field 'tvFactoryCollect' and method 'onViewClicked'");
        target.tvFactoryCollect = Utils.castView(view, R.id.tv_factory_collect, "field 'tvFactoryCollect'", TextView.class);
        tvFactoryCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivFactoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_factory_logo, "field 'ivFactoryLogo'", ImageView.class);
        // rlFactory, llFactoryCollect and llRecommend are layout containers that forward taps too;
        // onViewClicked receives the container itself, not a child.
        view = Utils.findRequiredView(source, R.id.rl_factory, "field 'rlFactory' and method 'onViewClicked'");
        target.rlFactory = Utils.castView(view, R.id.rl_factory, "field 'rlFactory'", RelativeLayout.class);
        rlFactoryView = view;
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
        // llRecommend forwards taps as a whole container; a tap on a child that handles its own
        // clicks does not reach this listener.
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onViewClicked'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        llRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // vpFactoryRecommend must be an androidx ViewPager; the LinearLayout after it is bound
        // without a listener.
        target.vpFactoryRecommend = Utils.findRequiredViewAsType(source, R.id.vp_factory_recommend, "field 'vpFactoryRecommend'", ViewPager.class);
        target.llIndicatorFactoryRecommend = Utils.findRequiredViewAsType(source, R.id.ll_indicator_factory_recommend, "field 'llIndicatorFactoryRecommend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore' and method 'onViewClicked'");
        target.tvFactoryRecommendMore = Utils.castView(view, R.id.tv_factory_recommend_more, "field 'tvFactoryRecommendMore'", TextView.class);
        tvFactoryRecommendMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llFactoryRecommend = Utils.findRequiredViewAsType(source, R.id.ll_factory_recommend, "field 'llFactoryRecommend'", LinearLayout.class);
        // vpFindGood follows the same pairing of ViewPager and LinearLayout as vpFactoryRecommend.
        target.vpFindGood = Utils.findRequiredViewAsType(source, R.id.vp_find_good, "field 'vpFindGood'", ViewPager.class);
        target.llIndicatorFindGood = Utils.findRequiredViewAsType(source, R.id.ll_indicator_find_good, "field 'llIndicatorFindGood'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_find_good_more, "field 'tvFindGoodMore' and method 'onViewClicked'");
        target.tvFindGoodMore = Utils.castView(view, R.id.tv_find_good_more, "field 'tvFindGoodMore'", TextView.class);
        tvFindGoodMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llFindGood and tvFindGoodMore both forward taps; each is a separate view with its own
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.ll_find_good, "field 'llFindGood' and method 'onViewClicked'");
        target.llFindGood = Utils.castView(view, R.id.ll_find_good, "field 'llFindGood'", LinearLayout.class);
        llFindGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'ivDetailImg'", ImageView.class);
        target.llGoodsDetailImg = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_img, "field 'llGoodsDetailImg'", LinearLayout.class);
        // tvTime must be the app's StrokeTextView and countdownView the library's CountdownView;
        // neither is a platform widget, so the layout must use those classes or their subclasses.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", StrokeTextView.class);
        target.tvActiveStart = Utils.findRequiredViewAsType(source, R.id.tv_active_start, "field 'tvActiveStart'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
        target.flGoodsStopWarning = Utils.findRequiredViewAsType(source, R.id.fl_goods_stop_warning, "field 'flGoodsStopWarning'", FrameLayout.class);
        // tvToFactory and llToFactory are separate ids, each with its own listener.
        view = Utils.findRequiredView(source, R.id.tv_to_factory, "field 'tvToFactory' and method 'onViewClicked'");
        target.tvToFactory = Utils.castView(view, R.id.tv_to_factory, "field 'tvToFactory'", TextView.class);
        tvToFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // flAgt is the last binding; once it succeeds, every activity field listed in unbind is
        // set and every saved View field is non-null.
        view = Utils.findRequiredView(source, R.id.fl_agt, "field 'flAgt' and method 'onViewClicked'");
        target.flAgt = Utils.castView(view, R.id.fl_agt, "field 'flAgt'", FrameLayout.class);
        flAgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches the 16 listeners, then lets the base class
     * clear its own; a second call throws instead of running on a null target.
     */
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the rest of the method still has the
        // activity.
        SellDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later step throws, a retry is refused rather than
        // run twice.
        this.target = null;

        // All 51 fields set in the constructor are nulled here; a binding added there needs a
        // matching line here, or the activity keeps that view after unbind.
        target.banner = null;
        target.llBanner = null;
        target.tvBottomFactory = null;
        target.llToFactory = null;
        target.tvBottomKefu = null;
        target.tvBottomBuy = null;
        target.llGoodsBottomBtn = null;
        target.tabScrollView = null;
        target.tabLayout = null;
        target.tvGoodsName = null;
        target.tvSales = null;
        target.tvGoodsCurPrice = null;
        target.tvGoodsUnit = null;
        target.tvGoodsShare = null;
        target.tvRmb = null;
        target.tvOrgPrice = null;
        target.tvPrice1 = null;
        target.tvSales1 = null;
        target.llOrgPrice = null;
        target.tvGoodsCollect = null;
        target.llGoodsComment = null;
        target.tvAllComment = null;
        target.tvCommentNum = null;
        target.recyclerComment = null;
        target.tvEmptyComment = null;
        target.tvFactoryName = null;
        target.tvFactoryLocation = null;
        target.tvFactoryGrade = null;
        target.tvShopDistance = null;
        target.tvFactoryCollect = null;
        target.ivFactoryLogo = null;
        target.rlFactory = null;
        target.llFactoryCollect = null;
        target.llRecommend = null;
        target.vpFactoryRecommend = null;
        target.llIndicatorFactoryRecommend = null;
        target.tvFactoryRecommendMore = null;
        target.llFactoryRecommend = null;
        target.vpFindGood = null;
        target.llIndicatorFindGood = null;
        target.tvFindGoodMore = null;
        target.llFindGood = null;
        target.ivDetailImg = null;
        target.llGoodsDetailImg = null;
        target.tvTime = null;
        target.tvActiveStart = null;
        target.countdownView = null;
        target.llLimit = null;
        target.flGoodsStopWarning = null;
        target.tvToFactory = null;
        target.flAgt = null;

        // The listeners hold the activity, so they are detached as well.
        tvFactoryCollectView.setOnClickListener(null);
        // Nulling the saved reference after detaching drops this binding's own hold on the view.
        tvFactoryCollectView = null;
        llToFactoryView.setOnClickListener(null);
        llToFactoryView = null;
        tvAllCommentView.setOnClickListener(null);
        tvAllCommentView = null;
        tvBottomBuyView.setOnClickListener(null);
        tvBottomBuyView = null;
        tvBottomFactoryView.setOnClickListener(null);
        tvBottomFactoryView = null;
        tvBottomKefuView.setOnClickListener(null);
        tvBottomKefuView = null;
        llFindGoodView.setOnClickListener(null);
        llFindGoodView = null;
        llRecommendView.setOnClickListener(null);
        llRecommendView = null;
        tvFindGoodMoreView.setOnClickListener(null);
        tvFindGoodMoreView = null;
        tvFactoryRecommendMoreView.setOnClickListener(null);
        tvFactoryRecommendMoreView = null;
        tvGoodsCollectView.setOnClickListener(null);
        tvGoodsCollectView = null;
        llFactoryCollectView.setOnClickListener(null);
        llFactoryCollectView = null;
        tvGoodsShareView.setOnClickListener(null);
        tvGoodsShareView = null;
        tvToFactoryView.setOnClickListener(null);
        tvToFactoryView = null;
        flAgtView.setOnClickListener(null);
        flAgtView = null;
        // rlFactoryView is the last of the 16. The saved fields are cleared in a different order
        // than they were bound, which has no effect because each step is independent.
        rlFactoryView.setOnClickListener(null);
        rlFactoryView = null;

        // The base binding is cleared last, the reverse of the constructor, where it ran first.
        super.unbind();
    }
}
