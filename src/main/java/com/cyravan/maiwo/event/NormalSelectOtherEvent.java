/*
 * Carries one message string, set at construction and read back through getMsg.
 */
package com.cyravan.maiwo.event;

public class NormalSelectOtherEvent {

    private String msg;

    public NormalSelectOtherEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
