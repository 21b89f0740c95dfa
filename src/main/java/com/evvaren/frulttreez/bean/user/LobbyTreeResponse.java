/*
 * Carries a list of LobbyTree entries as a BaseResponse payload; data is null until set.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.lobby.LobbyTree;

import java.util.List;

/**
 * The areas holding the user's trees.
 */
public class LobbyTreeResponse extends BaseResponse {

    private List<LobbyTree> data;

    public List<LobbyTree> getData() {
        return data;
    }

    public void setData(List<LobbyTree> data) {
        this.data = data;
    }
}
