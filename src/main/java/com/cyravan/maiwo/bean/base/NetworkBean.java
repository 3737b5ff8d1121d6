package com.cyravan.maiwo.bean.base;

/**
 * The server's answer envelope: code "0000" is success, "2222" asks for a new login, any other code
 * is a failure described by msg. data is the payload as JSON text, which callers parse into their
 * own beans.
 */
public class NetworkBean {

    private String code;
    private String msg;
    private String data;
    private String userState;
    private String systemTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
