// Stand-in for Tencent LiteAV com.tencent.rtmp.TXLiveConstants: the player event codes (values as in the SDK).
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
}
