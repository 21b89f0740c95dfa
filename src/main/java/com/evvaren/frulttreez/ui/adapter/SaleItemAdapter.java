package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.frulttree.SaleFruit;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A sale of the user's fruit: the amount and the price per jin.
 */
public class SaleItemAdapter extends BaseRecyclerAdapter<SaleFruit> {

    public SaleItemAdapter() {
        super(R.layout.listitem_sale_item);
    }

    @Override
    protected void convert(ViewHolder helper, SaleFruit item) {
        // The amount is printed through %s as its value prints. The price is the money text with
        // "/斤" appended.
        helper.setText(R.id.tv_sale_num, String.format("出售：%s斤", item.getFruitNum()))
                .setText(R.id.tv_sale_price, MyUtils.getMoney(helper.itemView.getContext(), item.getPrice()) + "/斤");
    }
}
