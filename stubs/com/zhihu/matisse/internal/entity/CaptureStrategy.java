// Stand-in for Matisse 0.5 com.zhihu.matisse.internal.entity.CaptureStrategy: where a photo taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
