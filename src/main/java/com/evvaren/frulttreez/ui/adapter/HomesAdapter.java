package com.evvaren.frulttreez.ui.adapter;

import android.content.Intent;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.ui.activity.home.GoodsActivity;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A goods item of a goods list (grid). Type 5 is fruit on sale: its price is the sale price and a
 * tap opens GoodsActivity type 5 with the TreeBean under "goods"; otherwise a tap opens the goods
 * by its id.
 */
public class HomesAdapter extends BaseRecyclerAdapter<TreeBean> {

    /**
     * Defaults to 0 until setType. The click listener reads it at tap time, so a later change also
     * alters the taps of items already shown.
     */
    private int type;

    public HomesAdapter() {
        super(R.layout.listitem_homes);
        setOnItemClickListener((adapter, view, position) -> {
            TreeBean bean = getItem(position);
            Intent intent = new Intent(view.getContext(), GoodsActivity.class);
            // Type 5 passes the whole TreeBean under "goods" with type 5. Every other type passes
            // only the goods id under "aaa".
            if (type == 5) {
                intent.putExtra("type", 5);
                intent.putExtra("goods", bean);
            } else {
                intent.putExtra("aaa", bean.getGoods().getId());
            }
            view.getContext().startActivity(intent);
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder helper, TreeBean item) {
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_homes_logo), item.getGoods().getGoodsImg());
        // A type-5 list needs a SaleFruit on every item, since its price replaces the goods price.
        double price = type == 5 ? item.getSaleFruit().getPrice() : item.getGoods().getGoodsPrice();
        helper.setText(R.id.tv_homes_name, item.getGoods().getGoodsName())
                .setText(R.id.tv_homes_price, MyUtils.getMoney(helper.itemView.getContext(), price));
    }
}
