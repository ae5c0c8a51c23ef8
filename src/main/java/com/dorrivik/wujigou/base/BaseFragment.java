/*
 * Base for the app's fragments: onCreate makes an ApiHelperImp, and onCreateView inflates
 * getLayout(), clears cached state views, binds the loading overlay and then calls init(). The
 * loading overlay and the ViewStub-backed load-error, bad-network and no-content views work as in
 * BaseActivity, but they are searched for in mRootView, so onCreateView must have run first. Back
 * presses go through HandleBackUtil, and its result is returned unchanged.
 */
package com.dorrivik.wujigou.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.listener.HandleBackInterface;
import com.dorrivik.wujigou.net.ApiHelperImp;
import com.dorrivik.wujigou.utils.HandleBackUtil;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment  extends RxFragment implements HandleBackInterface {

    /**
     * Fragment——rootView
     */
    protected View mRootView;

    @BindView(R.id.loading)
    FrameLayout loading;
    private View loadErrorView;    // 网络异常或者没有网络时显示的内容
    private View badNetView;  //  网络异常
    private View noContentView;
    protected ApiHelperImp mApiHelper;
    Unbinder unbinder;

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for getNoContentView, which inflates with this context.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the caller
        // of onCreateView.
        mRootView = inflater.inflate(getLayout(), container, false);
        // A recreated view has fresh ViewStubs, so views cached from the previous view are
        // dropped; otherwise the show methods would reveal detached views.
        loadErrorView = null;
        badNetView = null;
        noContentView = null;
        unbinder = ButterKnife.bind(this,mRootView);
        // init() runs after binding so subclasses can use the bound views.
        init();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared with the view; the inflated state views are dropped in onCreateView
        // when a new view is inflated.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return HandleBackUtil.handleBackPress(this);
    }

    protected abstract int getLayout();

    protected abstract void init();

    private void initNet() {
        mApiHelper = new ApiHelperImp();
    }


    protected void startLoading() {
        // If the overlay is already shown, the call does nothing and the state views are not
        // hidden again.
        if (loading != null && loading.getVisibility() != View.VISIBLE) {
            loading.setVisibility(View.VISIBLE);
            hindLoadErrorView();
            hindBadNetworkView();
            hindNoContentView();
        }
    }

    public void stopLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * @param content   显示出来的文字
     * @param click     当网络异常点击时的动作
     */
    public void showLoadErrorView(String content,View.OnClickListener click){
        /**
         * ViewStub只有一次调用有效
         */
        if(loadErrorView != null){
            // Later calls change only visibility; their content and click are ignored.
            loadErrorView.setVisibility(View.VISIBLE);
            return;
        }
        // Needs mRootView from onCreateView; before that it is null.
        ViewStub ivb = mRootView.findViewById(R.id.loadErrorView);
        if(ivb != null){
            loadErrorView = ivb.inflate();
            if(loadErrorView != null) {
                TextView contentView = loadErrorView.findViewById(R.id.content);
                View loadErrorRootView = loadErrorView.findViewById(R.id.loadErrorRootView);
                contentView.setText(content);
                loadErrorRootView.setOnClickListener(click);
            }
        }
    }


    /**
     * @param  click     当网络异常点击时的动作
     */
    public void showBadNetWorkView(View.OnClickListener click){
        /**
         * ViewStub只有一次调用有效
         */
        if(badNetView != null){
            badNetView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub ivb = mRootView.findViewById(R.id.badNetworkView);
        if(ivb != null){
            badNetView = ivb.inflate();
            if(badNetView != null) {
                View loadErrorRootView = badNetView.findViewById(R.id.badNetworkRootView);
                loadErrorRootView.setOnClickListener(click);
            }
        }
    }

    /**
     * 子类调用
     * 显示空闲内容
     */
    protected void showNoContentView(String content, Drawable drawable, View.OnClickListener click) {
        /**
         * ViewStub只有一次调用有效
         */
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub ivb = mRootView.findViewById(R.id.noContentView);

        if (ivb != null) {
            noContentView = ivb.inflate();
            if (noContentView != null) {
                ImageView image = noContentView.findViewById(R.id.image);
                TextView contentView = noContentView.findViewById(R.id.content);
                if (drawable != null)
                    Glide.with(this).load(drawable).into(image);
                contentView.setText(content);
                noContentView.setOnClickListener(click);
            }
        }
    }

    protected View getNoContentView(String content, Drawable drawable){
        // Inflated without a parent and not cached; a null drawable clears the image. Unlike the
        // activity version, visibility is left as the layout sets it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.no_content_view,null);
        ImageView image = view.findViewById(R.id.image);
        TextView contentView = view.findViewById(R.id.content);
        contentView.setText(content);
        image.setImageDrawable(drawable);
        return view;
    }

    protected void hindLoadErrorView(){
        if(loadErrorView != null)
            loadErrorView.setVisibility(View.GONE);
    }
    protected void hindBadNetworkView(){
        if(badNetView != null)
            badNetView.setVisibility(View.GONE);
    }
    /**
     * Each hide method does nothing until its view has been inflated.
     */
    protected void hindNoContentView(){
        if(noContentView != null)
            noContentView.setVisibility(View.GONE);
    }
}
