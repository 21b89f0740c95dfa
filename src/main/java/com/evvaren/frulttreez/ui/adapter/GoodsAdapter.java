/*
 * Binds each goods line of the order to a listitem_goods row: the image loaded through GlideUtils,
 * the name, the size and its price, and the quantity prefixed with x. Rows have no tap handling.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A goods line of the order being confirmed: goods, chosen size, price and quantity.
 */
public class GoodsAdapter extends BaseRecyclerAdapter<TreeBean> {

    public GoodsAdapter() {
        super(R.layout.listitem_goods);
    }

    @Override
    protected void convert(ViewHolder helper, TreeBean item) {
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_goods_logo), item.getGoods().getGoodsImg());
        helper.setText(R.id.tv_goods_name, item.getGoods().getGoodsName())
                .setText(R.id.tv_goods_size, item.getGoodsSize().get(0).getSizeName())
                .setText(R.id.tv_goods_price, MyUtils.getMoney(helper.itemView.getContext(), item.getGoodsSize().get(0).getPrice()))
                .setText(R.id.tv_goods_num, "x" + item.getGoodsNum());
    }
}
