/*
 * Plain stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector v2): one picked
 * picture, its file and the file to upload (compressPath; the stand-in does not re-encode, so it
 * is the picked file). Called members only.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
