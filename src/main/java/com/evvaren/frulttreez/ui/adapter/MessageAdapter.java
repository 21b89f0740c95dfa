/*
 * Binds each MessageBean to one listitem_message row: title and content go in as they are, and the
 * raw creation time is formatted by DateUtils.getYMDHM. No click handler is set here.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.MessageBean;
import com.evvaren.frulttreez.utils.DateUtils;

/**
 * A message: title, content and time.
 */
public class MessageAdapter extends BaseRecyclerAdapter<MessageBean> {

    public MessageAdapter() {
        super(R.layout.listitem_message);
    }

    @Override
    protected void convert(ViewHolder helper, MessageBean item) {
        // The calls are chained on the holder, so all three texts are set on every bind and a
        // recycled row keeps nothing from its earlier item.
        helper.setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_content, item.getContent())
                .setText(R.id.tv_message_time, DateUtils.getYMDHM(item.getCreateTime()));
    }
}
