/*
 * Records wall-clock timestamps in milliseconds at three points of an OkHttp call and reports two
 * durations measured from the call's start. OkHttp calls callStart first, then connectEnd or
 * connectFailed, then responseHeadersStart. Each getter only gives a meaningful value once its
 * matching callback has fired, because the fields otherwise stay at 0.
 */
package com.cyravan.maiwo.shortvideo.videouploader.videoupload.impl.timing;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 基于 HTTP调用生命周期的回调,用于采集链接的时间数据
 */
public class TimingEventListener extends EventListener {

    private long callStartTime;
    private long connectEndTime;
    private long responseHeadersStartTime;

    /**
     * 响应头耗时
     * @return 响应头耗时
     */
    public long getHeaderDuration(){
        // Time from the call's start until the response headers began to arrive.
        return responseHeadersStartTime - callStartTime;
    }

    /**
     * 连接建立耗时
     * @return 连接建立耗时
     */
    public long getConnectDuration(){
        return connectEndTime - callStartTime;
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        callStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        connectEndTime = System.currentTimeMillis();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // Also recording here on failure means getConnectDuration measures up to the end of the
        // last connect attempt, whether or not it succeeded.
        connectEndTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeadersStartTime = System.currentTimeMillis();
    }
}
