// Stand-in for Umeng Share com.umeng.socialize.media.UMMin: a WeChat mini-program card.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String webPageUrl) {
        super(webPageUrl);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
