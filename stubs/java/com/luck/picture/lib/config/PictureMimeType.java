/*
 * Plain stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector v2; picking
 * photos is a device service): the kinds of media to pick. Called members only.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Still images. */
    public static int ofImage() {
        return 1;
    }
}
