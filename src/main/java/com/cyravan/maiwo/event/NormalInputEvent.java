/*
 * Carries an input message and an int state; the one-argument constructor leaves state at 0, which
 * equals TYPE1.
 */
package com.cyravan.maiwo.event;

public class NormalInputEvent {

    /**
     * The three named state values are 0, 1 and 2.
     */
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;

    public static final int TYPE3 = 2;

    private String msg;
    private int state = 0;

    public int getState() {
        return state;
    }

    public NormalInputEvent(String msg, int state) {
        this.msg = msg;
        this.state = state;
    }

    public NormalInputEvent(String msg) {
        this.msg = msg;
    }

    public String getInputMsg() {
        return msg;
    }

}
