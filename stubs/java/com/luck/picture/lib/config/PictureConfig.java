/*
 * Plain stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector v2): selection
 * modes. Called members only.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** One picture at most. */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
