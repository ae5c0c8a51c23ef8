package com.dorrivik.wujigou.base;

/**
 * A fragment that loads its data the first time it is shown: initData() runs once, on the first
 * onResume while the fragment is not hidden.
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean isDataLoaded;

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded && !isHidden()) {
            isDataLoaded = true;
            initData();
        }
    }
}
