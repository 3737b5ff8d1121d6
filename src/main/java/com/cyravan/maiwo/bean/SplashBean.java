/*
 * Wraps the splash-screen response around a single FlashScreen object.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 开屏广告的应答
 */
public class SplashBean extends BaseBean {

    private FlashScreen flashScreen;

    public FlashScreen getFlashScreen() {
        return flashScreen;
    }

    public void setFlashScreen(FlashScreen flashScreen) {
        this.flashScreen = flashScreen;
    }
}
