/*
 * Plain stand-in for com.umeng.socialize.media.UMMin (Umeng share SDK): a WeChat mini-program card
 * to share (fallback web page, thumbnail, title, page path, program name), kept. Called members
 * only.
 */
package com.umeng.socialize.media;

public class UMMin {

    final String webUrl;
    UMImage thumb;
    String title;
    String path;
    String userName;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
