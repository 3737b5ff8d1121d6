/*
 * Holds extra details of a chat entry: action, content, id, title, apply id, a numeric role and a
 * time string. Each value is a public field that can be used directly or through its getter and
 * setter, and nothing is checked or computed.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class ChatDetailExpandBean extends BaseBean {

    public String action;
    public String content;
    public String id;
    public String title;
    public String applyId;
    /**
     * role is a long that stays 0 until set, while time is kept as a string.
     */
    public long role;
    public String time;


    public String getAction() {
        return action;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public long getRole() {
        return role;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRole(long role) {
        this.role = role;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
