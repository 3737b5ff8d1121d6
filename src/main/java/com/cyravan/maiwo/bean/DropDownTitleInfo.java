/*
 * Holds a title, a content string and a flag for showing the title, each set and read on its own
 * with no checks; unlike several sibling beans it does not extend BaseBean.
 */
package com.cyravan.maiwo.bean;

/**
 * 有下拉标题
 */
public class DropDownTitleInfo {

  private String title;
  private String content;
  private boolean isShowTitle;

  public String getContent() {
    return content;
  }

  public String getTitle() {
    return title;
  }

  public boolean isShowTitle() {
    return isShowTitle;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setShowTitle(boolean showTitle) {
    isShowTitle = showTitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
