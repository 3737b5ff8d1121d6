// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk.modelmsg.WXMediaMessage.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public final class WXMediaMessage {
    public String title;

    /**
     * The object is dropped here, while the SDK keeps it.
     */
    public WXMediaMessage(IMediaObject mediaObject) {
    }

    public void setThumbImage(Bitmap bitmap) {
    }

    public interface IMediaObject {
    }
}
