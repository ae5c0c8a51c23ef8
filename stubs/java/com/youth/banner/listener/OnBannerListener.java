/*
 * Replacement for com.youth.banner.listener.OnBannerListener (banner 1.4.x API): told which
 * image (0-based, in setImages order) was tapped. Called members only.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
