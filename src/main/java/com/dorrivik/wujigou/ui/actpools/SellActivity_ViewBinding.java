/*
 * Connects a SellActivity to views found under a root view. Each required view is looked up by id
 * and cast to its field's type, and the iv_finish, iv_show_search and tv_more_limit views also
 * pass clicks to target.onViewClicked through a debouncing listener. The base class binds its own
 * views first through super. unbind reverses all of this: it drops the target reference, nulls
 * each field, detaches the three click listeners and then lets the base class clean up. A binding
 * can be unbound only once, because a second call finds target null and throws.
 */
package com.dorrivik.wujigou.ui.actpools;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;
import com.dorrivik.wujigou.view.ViewPagerForScrollView;
import com.youth.banner.Banner;

public class SellActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private SellActivity target;

  /**
   * This and the next two view references are kept so unbind can still detach their click
   * listeners after the target's fields have been nulled.
   */
  private View ivFinishView;

  private View ivShowSearchView;

  private View tvMoreLimitView;

  @UiThread
  public SellActivity_ViewBinding(SellActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellActivity_ViewBinding(final SellActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the message string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so one handler method serves all three clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a view of the wrong class makes
    // binding fail instead of leaving a mistyped field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_search, "field 'ivShowSearch' and method 'onViewClicked'");
    target.ivShowSearch = Utils.castView(view, R.id.iv_show_search, "field 'ivShowSearch'", ImageView.class);
    ivShowSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_limit, "field 'tvMoreLimit' and method 'onViewClicked'");
    target.tvMoreLimit = Utils.castView(view, R.id.tv_more_limit, "field 'tvMoreLimit'", TextView.class);
    tvMoreLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.tvActiveStart = Utils.findRequiredViewAsType(source, R.id.tv_active_start, "field 'tvActiveStart'", TextView.class);
    target.tvGoodsCurPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_cur_price, "field 'tvGoodsCurPrice'", TextView.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goodsSales, "field 'tvGoodsSales'", TextView.class);
    target.horizontalLimit = Utils.findRequiredViewAsType(source, R.id.horizontal_limit, "field 'horizontalLimit'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The field is typed as ViewPagerForScrollView, so the layout must declare that class under
    // this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tvGoodsOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_orgPrice, "field 'tvGoodsOrgPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SellActivity target = this.target;
    // Guards against a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvTitle = null;
    target.ivShowSearch = null;
    target.baseView = null;
    target.tvMoreLimit = null;
    target.rvLimit = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.countdownView = null;
    target.tvActiveStart = null;
    target.tvGoodsCurPrice = null;
    target.tvGoodsSales = null;
    target.horizontalLimit = null;
    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvGoodsOrgPrice = null;

    // Listeners are removed before the references are dropped, so these views stop holding
    // callbacks into the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivShowSearchView.setOnClickListener(null);
    ivShowSearchView = null;
    tvMoreLimitView.setOnClickListener(null);
    tvMoreLimitView = null;

    // The base class clears its own bindings last, after this subclass's fields.
    super.unbind();
  }
}
