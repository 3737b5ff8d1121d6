// Stand-in for Umeng Share com.umeng.socialize.media.UMImage: an image given by URL or resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private final int resourceId;

    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        super(null);
        this.resourceId = resourceId;
    }
}
