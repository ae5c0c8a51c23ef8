package com.dorrivik.wujigou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

/**
 * A fragment that keeps its view: when a ViewPager destroys and recreates it, the same root view,
 * with its bindings and loaded data, comes back instead of a new one and init() is not run again.
 */
public abstract class CacheFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The view is kept for the next onCreateView, so its bindings are kept too.
        Unbinder kept = unbinder;
        unbinder = null;
        super.onDestroyView();
        unbinder = kept;
    }
}
