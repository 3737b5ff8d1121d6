/*
 * Carries one int state for the business info bar, set once by the constructor.
 */
package com.cyravan.maiwo.event;

/**
 * 用来监听商家信息条状态，隐藏和显示
 */
public class BusinessInfoScrollEvent {
    public int SCROLL_STATE = 0;//0是隐藏状态(收起状态)，1是开启状态(显示)
    public BusinessInfoScrollEvent(int scroll_state) {
        SCROLL_STATE = scroll_state;
    }
}
