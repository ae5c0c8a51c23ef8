/*
 * Base for the app's screens: onCreate registers the activity with ActivityUtils, creates an
 * ApiHelperImp, inflates the layout from getLayout(), binds the toolbar, title and loading views
 * through ButterKnife, and sets up the title bar. Subclasses then switch between shared page
 * states: a loading overlay, and load-error, bad-network and no-content views. These are inflated
 * lazily from ViewStubs and cached in fields, so later calls only change their visibility.
 * onDestroy dismisses the progress dialog, releases the bindings and removes the activity from
 * ActivityUtils.
 */
package com.dorrivik.wujigou.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorrivik.wujigou.R;
import com.dorrivik.wujigou.net.ApiHelperImp;
import com.dorrivik.wujigou.utils.ActivityUtils;
import com.dorrivik.wujigou.utils.HandleBackUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Optional bindings: a layout without these ids leaves the fields null, which is why every use
     * below checks for null first.
     */
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.loading)
    protected FrameLayout loading;

    /**
     * Added to ActivityUtils in onCreate and passed to ActivityUtils.remove in onDestroy, so this
     * same instance is kept for the activity's lifetime.
     */
    public WeakReference<Activity> weakReference;
    public Activity mActivity;
    private WeakReference<Activity> weakReActivity = null;

    protected ApiHelperImp mApiHelper;
    private View loadErrorView;    // 网络异常或者没有网络时显示的内容
    private View badNetView;  //  网络异常
    /**
     * Shared by both showNoContentView overloads; whichever inflates it first fixes its text,
     * image and click handling.
     */
    private View noContentView;
    /**
     * Created on the first showProgeressDialog call and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null when getLayout() returns 0, because binding is then skipped.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the layout check, so a screen with no layout is still tracked
        // and later removed in onDestroy.
        weakReference = new WeakReference<Activity>(this);
        ActivityUtils.add(weakReference);
        mActivity = this;
        initNet();
        // A layout id of 0 ends setup here: no content view, no binding and no title bar, so
        // toolbar, title and loading stay null.
        if (getLayout() == 0) {
            return;
        }
        setContentView(getLayout());
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);

        // Runs after binding because it reads the bound toolbar and title.
        setTitleBar();
    }

    private void initNet() {
        mApiHelper = new ApiHelperImp();
    }

    protected void setTitleBar() {
        //标题
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The toolbar shows the up arrow, which onOptionsItemSelected handles, and hides
                // its own title so the separate title TextView carries the text.
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        if (title != null) {
            // An empty or null title leaves whatever text the layout gives the TextView.
            if (!TextUtils.isEmpty(getTitleContent())) {
                title.setText(getTitleContent());
            }
        }
    }

    protected abstract int getLayout();

    protected abstract CharSequence getTitleContent();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup first resets the configuration to defaults and applies it. For
        // example, a larger system font scale is replaced by a scale of 1, so text keeps its
        // designed size.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached after
        // the activity is gone.
        closeProgressDialog();
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();

        ActivityUtils.remove(weakReference);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, but the item is still passed to the superclass, and
            // its result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //退出前处理事务
        if (!HandleBackUtil.handleBackPress(this)) {
            // Default back handling runs only when HandleBackUtil returns false.
            super.onBackPressed();
        }
    }

    protected void transparentStatusBar() {
        // Both flags let content draw under the status bar; below API 21 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected void updateStatus(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Same layout flags as transparentStatusBar, but the status bar gets a caller-chosen
            // ARGB color instead of transparency.
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 在需要弹出输入法的地方请调用此方法，而不是直接使用InputMethodManager
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Instead of calling InputMethodManager, this asks the window to keep the keyboard
        // visible, so it appears while the window has focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        try {
            // The token comes from the focused view; with nothing focused, the keyboard is left as
            // it is.
            View v = getCurrentFocus();
            if (v != null) {
                IBinder binder = v.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS means a keyboard that was forced open is not hidden by this
                // call.
                inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Log.w(BaseActivity.class.getSimpleName(), "hideSoftKeyboard: ", e);
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyboard(EditText editText) {
        try {
            if (editText != null) {
                // Focus is requested first so the input method targets this EditText; flag 0 asks
                // for a normal show.
                editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        } catch (Exception e) {
            Log.w(BaseActivity.class.getSimpleName(), "showSoftKeyboard: ", e);
        }
    }

    protected void showProgeressDialog(String text) {
        // A null text keeps the message from the previous call.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        if (text != null)
            progressDialog.setMessage(text);
        // Cancelable, so the back key can dismiss the dialog without closeProgressDialog being
        // called.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Unlike the fragment version, this runs even when the overlay is already visible, hiding the
     * three state views again each time.
     */
    protected void startLoading() {
        if (loading != null) {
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
     * @param content 显示出来的文字
     * @param click   当网络异常点击时的动作
     */
    public void showLoadErrorView(String content, View.OnClickListener click) {
        /**
         * ViewStub只有一次调用有效
         */
        if (loadErrorView != null) {
            // An inflated stub is removed from the hierarchy, so the cached view is reshown and
            // the new content and click are ignored. For example, a first call with "Timeout" and
            // listener A, then a call with "Offline" and listener B, still shows "Timeout" and
            // runs A.
            loadErrorView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub ivb = findViewById(R.id.loadErrorView);
        // A layout without this stub makes the call do nothing.
        if (ivb != null) {
            loadErrorView = ivb.inflate();
            if (loadErrorView != null) {
                TextView contentView = loadErrorView.findViewById(R.id.content);
                View loadErrorRootView = loadErrorView.findViewById(R.id.loadErrorRootView);
                contentView.setText(content);
                // The listener goes on the inner loadErrorRootView, not on the inflated root.
                loadErrorRootView.setOnClickListener(click);
            }
        }
    }


    /**
     * @param click 当网络异常点击时的动作
     */
    public void showBadNetWorkView(View.OnClickListener click) {
        /**
         * ViewStub只有一次调用有效
         */
        if (badNetView != null) {
            // As with the load-error view, only the first call's listener is kept.
            badNetView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub ivb = findViewById(R.id.badNetworkView);
        if (ivb != null) {
            badNetView = ivb.inflate();
            if (badNetView != null) {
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
        ViewStub ivb = findViewById(R.id.noContentView);

        if (ivb != null) {
            noContentView = ivb.inflate();
            if (noContentView != null) {
                ImageView image = noContentView.findViewById(R.id.image);
                TextView contentView = noContentView.findViewById(R.id.content);
                // A null drawable leaves the image that the layout defines.
                if (drawable != null)
                    Glide.with(this).load(drawable).into(image);
                contentView.setText(content);
                // Here the listener is set on the inflated view itself.
                noContentView.setOnClickListener(click);
            }
        }
    }


    public View getNoContentView(String content, Drawable drawable) {
        // Builds a fresh view on each call, inflated without a parent and not cached, for callers
        // to place themselves; a null drawable clears the image.
        View view = LayoutInflater.from(this).inflate(R.layout.no_content_view,null);
        view.setVisibility(View.VISIBLE);
        ImageView image = view.findViewById(R.id.image);
        TextView contentView = view.findViewById(R.id.content);
        contentView.setText(content);
        image.setImageDrawable(drawable);
        return view;
    }


    /**
     * 子类调用
     * 显示空闲内容
     */
    protected void showNoContentView(String content, Drawable drawable) {
        /**
         * ViewStub只有一次调用有效
         */
        if (noContentView != null) {
            // Shares the cached view with the three-argument overload, so if that overload
            // inflated it first, its listener stays attached.
            noContentView.setVisibility(View.VISIBLE);
            return;
        }
        ViewStub ivb = findViewById(R.id.noContentView);

        if (ivb != null) {
            noContentView = ivb.inflate();
            if (noContentView != null) {
                ImageView image = noContentView.findViewById(R.id.image);
                TextView contentView = noContentView.findViewById(R.id.content);
                if (drawable != null)
                    Glide.with(this).load(drawable).into(image);
                contentView.setText(content);
            }
        }
    }

    /**
     * Calling this before the view is first inflated does nothing.
     */
    protected void hindLoadErrorView() {
        if (loadErrorView != null)
            loadErrorView.setVisibility(View.GONE);
    }

    protected void hindBadNetworkView() {
        if (badNetView != null)
            badNetView.setVisibility(View.GONE);
    }

    protected void hindNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }
    }

}
