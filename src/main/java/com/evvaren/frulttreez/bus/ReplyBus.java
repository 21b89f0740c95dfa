package com.evvaren.frulttreez.bus;

/**
 * A reply was sent (ReplyFragment -> ForumDetailActivity).
 */
public class ReplyBus {

    private String content;

    /**
     * Set once here; the reply text is only read afterwards.
     */
    public ReplyBus(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
