package com.dorrivik.wujigou.view.banner.holder;

/**
 * Gives LZHSBannerView a new holder for each page it builds.
 */
public interface LZHSHolderCreator<VH extends LZHSViewHolder> {
    VH createViewHolder();
}
