/*
 * Binds each LobbyTree to a row showing only its area name; taps are handled by the listener its
 * owner sets.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.lobby.LobbyTree;

/**
 * An area holding trees of the user: its name.
 */
public class FrultTreeOrderAdapter extends BaseRecyclerAdapter<LobbyTree> {

    public FrultTreeOrderAdapter() {
        super(R.layout.listitem_frult_tree_order);
    }

    @Override
    protected void convert(ViewHolder helper, LobbyTree item) {
        helper.setText(R.id.tv_area_name, item.getAreaName());
    }
}
