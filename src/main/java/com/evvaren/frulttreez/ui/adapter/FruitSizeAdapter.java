/*
 * Binds each size option to a row with its name and its price, formatted by MyUtils.getMoney with
 * the row's context; it adds no tap handling of its own.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A size option: its name and price.
 */
public class FruitSizeAdapter extends BaseRecyclerAdapter<GoodsSizeBean> {

    public FruitSizeAdapter() {
        super(R.layout.listitem_fruit_size);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsSizeBean item) {
        helper.setText(R.id.tv_size_name, item.getSizeName())
                .setText(R.id.tv_size_price, MyUtils.getMoney(helper.itemView.getContext(), item.getPrice()));
    }
}
