// Stand-in for Umeng Share com.umeng.socialize.shareboard.ShareBoardConfig: how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_CIRCULAR = 1;

    String titleText;
    String cancelButtonText;

    /**
     * The position is ignored in this stub, as is the shape below; Umeng's board uses both.
     */
    public ShareBoardConfig setShareboardPostion(int position) {
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
