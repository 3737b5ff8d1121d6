/*
 * Plain holder for a chat item's status, title, content, total and count.
 */
package com.cyravan.maiwo.huanxin.domain;

public class ChatExtraInfo {
    public int status;//状态
    public String title;
    public String content;
    public int total;
    public int count;
}
