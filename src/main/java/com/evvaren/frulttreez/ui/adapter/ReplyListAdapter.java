/*
 * Binds each WishBean reply to one listitem_reply row: nickname, content, and creation time
 * formatted by DateUtils.getYMDHM. No click handler is set here.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.forum.WishBean;
import com.evvaren.frulttreez.utils.DateUtils;

/**
 * The replies of a forum post (ForumDetailActivity): writer, text and time.
 */
public class ReplyListAdapter extends BaseRecyclerAdapter<WishBean> {

    public ReplyListAdapter() {
        super(R.layout.listitem_reply);
    }

    @Override
    protected void convert(ViewHolder helper, WishBean item) {
        // All three texts are set on every bind, so a recycled row never shows the previous
        // reply's name or time.
        helper.setText(R.id.tv_reply_name, item.getNickName())
                .setText(R.id.tv_reply_content, item.getContent())
                .setText(R.id.tv_reply_time, DateUtils.getYMDHM(item.getCreateTime()));
    }
}
