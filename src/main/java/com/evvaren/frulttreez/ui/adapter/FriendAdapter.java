/*
 * Binds each friend to a listitem_friend row with a round head image loaded through
 * GlideUtils.loadCricle and the nickname; tap handling is left to whoever sets the item listener.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.frulttree.FriendBean;
import com.evvaren.frulttreez.utils.GlideUtils;

/**
 * A friend (or stranger) of the tree lobby: head image and nickname.
 */
public class FriendAdapter extends BaseRecyclerAdapter<FriendBean> {

    public FriendAdapter() {
        super(R.layout.listitem_friend);
    }

    @Override
    protected void convert(ViewHolder helper, FriendBean item) {
        GlideUtils.loadCricle(helper.itemView.getContext(), helper.getView(R.id.iv_friend_head), item.getHeadImg());
        helper.setText(R.id.tv_friend_name, item.getNickName());
    }
}
