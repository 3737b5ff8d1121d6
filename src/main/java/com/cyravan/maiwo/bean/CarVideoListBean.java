/*
 * One page of short videos plus two counts. The counts are stored as given and are not derived
 * from videoList's size; ownVideoCount may be 40 while the page holds 10.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 短视频列表（一页）
 */
public class CarVideoListBean extends BaseBean {

    private int ownVideoCount;
    private int likedVideoCount;
    private List<CarVideoBean> videoList;

    public int getOwnVideoCount() {
        return ownVideoCount;
    }

    public void setOwnVideoCount(int ownVideoCount) {
        this.ownVideoCount = ownVideoCount;
    }

    public int getLikedVideoCount() {
        return likedVideoCount;
    }

    public void setLikedVideoCount(int likedVideoCount) {
        this.likedVideoCount = likedVideoCount;
    }

    /**
     * Returns the stored list itself, or null.
     */
    public List<CarVideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<CarVideoBean> videoList) {
        this.videoList = videoList;
    }
}
