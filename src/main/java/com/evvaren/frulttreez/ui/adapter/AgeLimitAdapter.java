/*
 * Binds each size to a listitem_age_limit row showing only its name.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;

/**
 * The sizes (tree ages) of AgeLimitFragment, by name.
 */
public class AgeLimitAdapter extends BaseRecyclerAdapter<GoodsSizeBean> {

    public AgeLimitAdapter() {
        super(R.layout.listitem_age_limit);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsSizeBean item) {
        // The name comes from each item's nested GoodsSize, not from the item itself.
        helper.setText(R.id.tv_age_name, item.getGoodsSize().getSizeName());
    }
}
