/*
 * Describes one splash advertisement: an id, start and end times as text, the remote image
 * address, a separately stored local image path, an int type, a link and a main id.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 开屏广告：type 0 网页 1 车源 2 视频；imagePath 是本地缓存的图片
 */
public class FlashScreen extends BaseBean {

    private long id;
    /**
     * Times are plain strings; nothing here compares them with the current time.
     */
    private String startTime;
    private String endTime;
    private String indexImg;
    /**
     * Set independently of indexImg, so it stays null until a caller stores a path.
     */
    private String imagePath;
    private int type;
    private String url;
    /**
     * An int, 0 when unset.
     */
    private int mainId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMainId() {
        return mainId;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }
}
