/*
 * Binds the gift popup's two images to its fields and sends clicks on both to the popup's single
 * onViewClicked handler through debouncing listeners, which drop rapid repeat taps. Each view is
 * also kept in a field of its own so that unbind can detach its listener after the target is
 * dropped. Unbind clears the fields and the listeners, and it throws if it is called a second
 * time.
 */
package com.dorrivik.wujigou.ui.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class HomeFragment$NewPeoplePopupWindow_ViewBinding implements Unbinder {
  private HomeFragment.NewPeoplePopupWindow target;

  private View view7f090181;

  private View view7f0900d2;

  public HomeFragment$NewPeoplePopupWindow_ViewBinding(HomeFragment.NewPeoplePopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing either image fails here
    // rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.img_gift, "field 'imgGift' and method 'onViewClicked'");
    target.imgGift = Utils.castView(view, R.id.img_gift, "field 'imgGift'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_gift, "field 'deleteGift' and method 'onViewClicked'");
    target.deleteGift = Utils.castView(view, R.id.delete_gift, "field 'deleteGift'", ImageView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment.NewPeoplePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGift = null;
    target.deleteGift = null;

    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
