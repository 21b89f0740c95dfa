package com.evvaren.frulttreez.bean;

/**
 * The envelope of every server answer: code 200 is success, any other code carries the reason in msg.
 */
public class BaseResponse {

    /**
     * Compare getCode() with this value, and on any other code show getMsg().
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
