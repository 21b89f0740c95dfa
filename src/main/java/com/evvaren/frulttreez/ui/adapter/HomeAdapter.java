/*
 * Binds each goods item to a listitem_home row with its image, name and price. The constructor
 * registers the item listener itself: a tap starts GoodsActivity from the row's context with the
 * tapped goods' id.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.content.Intent;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.ui.activity.home.GoodsActivity;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A goods item (recommended, collected): image, name and price; a tap opens it in GoodsActivity.
 */
public class HomeAdapter extends BaseRecyclerAdapter<TreeBean> {

    public HomeAdapter() {
        super(R.layout.listitem_home);
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(view.getContext(), GoodsActivity.class);
            // The intent carries only the goods id under "aaa", not the TreeBean.
            intent.putExtra("aaa", getItem(position).getGoods().getId());
            view.getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(ViewHolder helper, TreeBean item) {
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_home_logo), item.getGoods().getGoodsImg());
        helper.setText(R.id.tv_home_name, item.getGoods().getGoodsName())
                .setText(R.id.tv_home_price, MyUtils.getMoney(helper.itemView.getContext(), item.getGoods().getGoodsPrice()));
    }
}
