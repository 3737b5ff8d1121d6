// Stand-in for Umeng Share com.umeng.socialize.media.UMImage: an image given by URL or resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
    }

    public UMImage(Context context, int resourceId) {
        super(null);
    }
}
