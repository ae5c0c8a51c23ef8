/*
 * Plain stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK): an image to share, kept
 * as its bytes. Called members only.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final byte[] bytes;

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }
}
