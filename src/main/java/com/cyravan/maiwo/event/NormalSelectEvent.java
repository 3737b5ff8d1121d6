/*
 * Carries one message string, set at construction and read through getMsg.
 */
package com.cyravan.maiwo.event;

public class NormalSelectEvent {

    private String msg;

    public NormalSelectEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
