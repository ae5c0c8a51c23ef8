/*
 * Places a ShoppingFragment in the container layout and gives it isHasBack=true and the shopId
 * extra from the launching intent. shopId stays null when the intent has no extras, and that null
 * is still put into the fragment's arguments.
 */
package com.dorrivik.wujigou.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.base.BaseActivity;
import com.dorrivik.wujigou.ui.main.ShoppingFragment;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.GlobalUtils;

public class PurchaseOrderActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;

    private String shopId;

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_order;
    }

    @Override
    protected CharSequence getTitleContent() {
        return GlobalUtils.getString(R.string.purchase_order);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatus(Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        if (getIntent().getExtras() != null) {
            shopId = getIntent().getExtras().getString("shopId");
        }
        if (savedInstanceState != null) {
            return;
        }
        // The fragment is added into R.id.container rather than replacing anything there. commit
        // schedules the transaction instead of running it at once.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment mShopFragment = ShoppingFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHasBack", true);
        bundle.putString("shopId", shopId);
        mShopFragment.setArguments(bundle);
        ft.add(R.id.container, mShopFragment);
        ft.commit();
    }
}
