/*
 * Holds a message's title, content and createTime with getters and setters only; it has no
 * parcelling code.
 */
package com.evvaren.frulttreez.bean.user;

/**
 * A message to the user.
 */
public class MessageBean {

    private String title;
    private String content;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
