/*
 * Carries one short video's metadata: ids, cover and video addresses, text, uploader name,
 * position, company and photo, pixel size and a count. All of its own fields are String or int, so
 * Java serialization can write them without extra handling.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 一条车源短视频
 */
public class CarVideoBean extends BaseBean implements Serializable {

    /**
     * Ids are Strings, so compare them with equals rather than ==.
     */
    private String id;
    private String userId;
    private String indexUrl; // 封面
    private String videoUrl; // 视频地址
    private String content;
    private String realName;
    private String position;
    private String comName;
    private String userPhoto;
    /**
     * Width and height are plain ints that default to 0, so a caller computing an aspect ratio
     * such as 720/1280 must handle a 0 height itself.
     */
    private int width;
    private int height;
    private int counter; // 点赞数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * Read-only here: there is no setter, so videoUrl stays null through these methods unless it
     * is written another way.
     */
    public String getVideoUrl() {
        return videoUrl;
    }
}
