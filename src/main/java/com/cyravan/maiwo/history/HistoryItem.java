/*
 * One history row as HistoryDao builds it from _id and content; id stays 0 and content null until
 * set.
 */
package com.cyravan.maiwo.history;

import com.cyravan.maiwo.bean.base.BaseBean;

public class HistoryItem extends BaseBean {
    private int id;
    private String content;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }
}
