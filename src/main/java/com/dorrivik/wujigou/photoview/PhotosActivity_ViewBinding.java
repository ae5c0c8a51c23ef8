/*
 * Binds PhotosActivity's viewPager and tvIndicator fields to views found by id under a root view,
 * and nulls those fields again on unbind.
 */
package com.dorrivik.wujigou.photoview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;

public class PhotosActivity_ViewBinding implements Unbinder {
  private PhotosActivity target;

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotosActivity target = this.target;
    // Only one unbind is allowed. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndicator = null;
  }
}
