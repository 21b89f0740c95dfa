/*
 * Event carrying one nickname string, set once in the constructor and read through getNickname.
 */
package com.evvaren.frulttreez.bus;

/**
 * The edited nickname (NickNameActivity -> PersionalInfoActivity).
 */
public class NickNameBus {

    private String nickname;

    public NickNameBus(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
