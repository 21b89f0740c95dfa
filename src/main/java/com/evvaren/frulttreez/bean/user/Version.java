package com.evvaren.frulttreez.bean.user;

/**
 * The newest app version: its code, status (0 optional, 1 forced update), notes and the apk URL
 * (DownloadUtil).
 */
public class Version {

    private int code;
    /**
     * Only 0 and 1 are documented; other values have no defined meaning here.
     */
    private int status;
    private String content;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
