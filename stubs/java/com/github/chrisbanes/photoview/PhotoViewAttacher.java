/*
 * Replacement for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView library): the app
 * only declares a field of this type and never makes one. Called members only (none).
 */
package com.github.chrisbanes.photoview;

public class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }
}
