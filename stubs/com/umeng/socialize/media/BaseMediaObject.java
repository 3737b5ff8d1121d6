// Stand-in for Umeng Share com.umeng.socialize.media.BaseMediaObject: what a shared item shows.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
