/*
 * Connects TabClassifyFragment to its layout. The constructor looks up the grid, the refresh
 * layout and the banner image in the source view and stores them in the fragment's fields. Banner
 * clicks go to onViewClicked through a debouncing listener. unbind reverses all of this once,
 * clearing the fields and the listener before the base class unbinds its own views.
 */
package com.dorrivik.wujigou.ui.fragment.classify;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TabClassifyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TabClassifyFragment target;

    private View ivBannerImgView;

    public TabClassifyFragment_ViewBinding(final TabClassifyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // Each lookup throws if the view id is missing. The banner is also kept as a plain View so
        // that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.iv_banner_img, "field 'ivBannerImg' and method 'onViewClicked'");
        target.ivBannerImg = Utils.castView(view, R.id.iv_banner_img, "field 'ivBannerImg'", ImageView.class);
        ivBannerImgView = view;
        // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TabClassifyFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.ivBannerImg = null;

        // Removing the listener drops its reference to the fragment.
        ivBannerImgView.setOnClickListener(null);
        ivBannerImgView = null;

        super.unbind();
    }
}
