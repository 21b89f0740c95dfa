package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.frulttree.FruitBean;
import com.evvaren.frulttreez.utils.GlideUtils;

/**
 * A fruit of the user: the goods' logo and name, and how much fruit there is.
 */
public class FrultAdapter extends BaseRecyclerAdapter<FruitBean> {

    public FrultAdapter() {
        super(R.layout.listitem_frult);
    }

    @Override
    protected void convert(ViewHolder helper, FruitBean item) {
        // The logo comes from getGoodsLog, while the other goods lists load getGoodsImg.
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_fruit_logo), item.getGoods().getGoodsLog());
        helper.setText(R.id.tv_fruit_name, item.getGoods().getGoodsName())
                .setText(R.id.tv_fruit_count, String.format("数量：%s斤", item.getFruitNum()));
    }
}
