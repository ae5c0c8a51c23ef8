/*
 * Full-screen image viewer. It takes a list of image sources from the "images" extra and a start
 * index from "position", and shows them in a ViewPager where each page is a PhotoView filled by
 * Glide. Swiping updates mCurPosition and the "n / total" indicator. Tapping any photo closes the
 * activity. If the list is missing or empty, onCreate returns before the adapter is attached, so
 * no pages are shown.
 */
package com.dorrivik.wujigou.photoview;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.utils.BarUtils;
import com.dorrivik.wujigou.utils.ListUtil;

import java.util.ArrayList;

/**
 * Description :图片查看
 */
public class PhotosActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, OnPhotoTapListener {

    private PhotoViewAttacher mAttacher;
    /**
     * Replaced by a fresh identity matrix each time a page is built, so it only ever holds the
     * matrix of the most recently built page.
     */
    private Matrix mCurrentDisplayMatrix = null;
    private ArrayList<String> mList;
    /**
     * Zero-based index of the page on screen. Bundle.getInt gives 0 when the "position" key is
     * absent.
     */
    private int mCurPosition;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        // Without extras, mList stays null and the emptiness check below decides whether to go on.
        if (getIntent().getExtras() != null) {
            mList = getIntent().getExtras().getStringArrayList("images");
            mCurPosition = getIntent().getExtras().getInt("position");
        }

        if (ListUtil.isEmpty(mList)) return;

        // A single image hides the indicator view. Otherwise the text
        // reads like "3 / 5" for position 2 of 5.
        if (mList.size() == 1) {
            tvIndicator.setVisibility(View.GONE);
        } else {
            setIndicator();
        }

        // The adapter is set before setCurrentItem because ViewPager ignores a current-item
        // request while it has no adapter.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(mCurPosition);
    }


    private void setIndicator() {
        tvIndicator.setText((mCurPosition + 1) + " / " + mList.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mCurPosition in step with swipes so the indicator text matches the visible page.
        mCurPosition = position;
        setIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every method reads mList directly. Attaching this adapter only after the non-empty check
     * keeps getCount from calling size() on a null list.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added. Because isViewFromObject compares
            // by identity, that view is its own page key.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with no parent and not attached, then added to the container by hand below.
            View view = LayoutInflater.from(PhotosActivity.this).inflate(R.layout.vp_item_photo, null, false);
            PhotoView photoView = view.findViewById(R.id.photoView);
            initPhotoView(photoView);
            // Glide.with(activity) ties the image load to this activity's lifecycle.
            Glide.with(PhotosActivity.this)
                    .load(mList.get(position))
                    .into(photoView);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onPhotoTap(ImageView imageView, float x, float y) {
        // Every page registers this listener in initPhotoView, so a tap on any photo closes the
        // viewer.
        finish();
    }

    //初始化图片控件，点击图片关闭页面
    private void initPhotoView(PhotoView photoView) {
        photoView.isZoomEnabled();
        // Each new page gets a fresh identity display matrix, so it starts with no zoom or pan.
        mCurrentDisplayMatrix = new Matrix();
        photoView.setDisplayMatrix(mCurrentDisplayMatrix);
        photoView.setOnPhotoTapListener(this);
    }

}
