package com.dorrivik.wujigou.base;

/**
 * A fragment that loads its data the first time it is shown: initData() runs once, on the first
 * onResume while the fragment is not hidden, or when a hidden fragment is shown.
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean isDataLoaded;

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!isDataLoaded && !isHidden()) {
            isDataLoaded = true;
            initData();
        }
    }
}
