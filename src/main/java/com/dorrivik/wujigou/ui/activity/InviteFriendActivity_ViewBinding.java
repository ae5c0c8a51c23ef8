/*
 * Binds the invite-friend screen's views to fields of an InviteFriendActivity and wires three
 * buttons to its onViewClicked method, then undoes all of it on unbind. The constructor looks up
 * each view by resource id inside a source view, casts it to the field's declared type and assigns
 * it straight into the activity, so those fields hold views only between construction and unbind.
 * The three clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the activity's fields have been nulled.
 */
package com.dorrivik.wujigou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity_ViewBinding;

public class InviteFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private InviteFriendActivity target;

  /**
   * Kept apart from the activity's tvInviteFriends field so the click listener can still be
   * removed after that field is cleared.
   */
  private View viewInviteFriends;

  private View viewLookOrder;

  private View viewToHome;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's whole layout
   * can be found.
   */
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    // The base binding runs first and binds whatever the base activity declares, from the same
    // source view.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description only feeds the error message: a missing id or a view of another type
    // makes the lookup throw instead of leaving the field null.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_3, "field 'ivIcon3'", ImageView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_4, "field 'ivIcon4'", ImageView.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon_5, "field 'ivIcon5'", ImageView.class);
    target.llImgList1 = Utils.findRequiredViewAsType(source, R.id.ll_img_list_1, "field 'llImgList1'", LinearLayout.class);
    target.ivIcon6 = Utils.findRequiredViewAsType(source, R.id.iv_icon_6, "field 'ivIcon6'", ImageView.class);
    target.ivIcon7 = Utils.findRequiredViewAsType(source, R.id.iv_icon_7, "field 'ivIcon7'", ImageView.class);
    target.ivIcon8 = Utils.findRequiredViewAsType(source, R.id.iv_icon_8, "field 'ivIcon8'", ImageView.class);
    target.ivIcon9 = Utils.findRequiredViewAsType(source, R.id.iv_icon_9, "field 'ivIcon9'", ImageView.class);
    target.ivIcon10 = Utils.findRequiredViewAsType(source, R.id.iv_icon_10, "field 'ivIcon10'", ImageView.class);
    target.llImgList2 = Utils.findRequiredViewAsType(source, R.id.ll_img_list_2, "field 'llImgList2'", LinearLayout.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    // Looked up once as a plain View and then cast, because the same view is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends' and method 'onViewClicked'");
    target.tvInviteFriends = Utils.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'", Button.class);
    viewInviteFriends = view;
    // All three buttons call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtonView1 = Utils.findRequiredViewAsType(source, R.id.ll_button_view_1, "field 'llButtonView1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_look_order, "field 'btLookOrder' and method 'onViewClicked'");
    target.btLookOrder = Utils.castView(view, R.id.bt_look_order, "field 'btLookOrder'", Button.class);
    viewLookOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_home, "field 'btToHome' and method 'onViewClicked'");
    target.btToHome = Utils.castView(view, R.id.bt_to_home, "field 'btToHome'", Button.class);
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButtonView2 = Utils.findRequiredViewAsType(source, R.id.ll_button_view_2, "field 'llButtonView2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind fails fast here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.ivIcon4 = null;
    target.ivIcon5 = null;
    target.llImgList1 = null;
    target.ivIcon6 = null;
    target.ivIcon7 = null;
    target.ivIcon8 = null;
    target.ivIcon9 = null;
    target.ivIcon10 = null;
    target.llImgList2 = null;
    target.tvRemain = null;
    target.countdownView = null;
    target.tvInviteFriends = null;
    target.llButtonView1 = null;
    target.btLookOrder = null;
    target.btToHome = null;
    target.llButtonView2 = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listener.
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewLookOrder.setOnClickListener(null);
    viewLookOrder = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;

    // The base class is unbound last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
