/*
 * Binds each user found by the search to one listitem_add_friend row: the head image is loaded
 * round through GlideUtils.loadCricle and the two texts are set; any tap handling is left to
 * whoever sets the item listener.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.utils.GlideUtils;

/**
 * A user found by the friend search: head image, nickname and phone.
 */
public class AddFriendAdapter extends BaseRecyclerAdapter<User> {

    public AddFriendAdapter() {
        super(R.layout.listitem_add_friend);
    }

    @Override
    protected void convert(ViewHolder helper, User item) {
        GlideUtils.loadCricle(helper.itemView.getContext(), helper.getView(R.id.iv_user_head), item.getHeadImg());
        // setText returns the holder, so both texts chain on the same row.
        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_user_phone, item.getPhone());
    }
}
