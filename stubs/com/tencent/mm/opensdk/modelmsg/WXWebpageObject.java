// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk.modelmsg.WXWebpageObject.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public WXWebpageObject(String url) {
    }
}
