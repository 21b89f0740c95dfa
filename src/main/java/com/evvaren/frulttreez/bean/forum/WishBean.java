/*
 * Holds one forum post or reply as the server returns it. Its id is the wishId that ForumAPI's
 * reply list, like and reply calls take. img joins image names with commas, the same form addWish
 * posts.
 */
package com.evvaren.frulttreez.bean.forum;

/**
 * A forum post (wish) or a reply to one: its id, title, text, images (","-joined), writer and
 * time.
 */
public class WishBean {

    private int id;
    private String title;
    private String content;
    private String img;
    private String nickName;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
