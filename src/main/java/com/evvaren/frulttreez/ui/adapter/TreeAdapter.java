/*
 * Binds each GoodsBean to a listitem_tree row: its image is loaded by GlideUtils, followed by its
 * name and a price formatted by MyUtils.getMoney. The click handler is registered once in the
 * constructor and applies to every row.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.content.Intent;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsBean;
import com.evvaren.frulttreez.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A tree to claim: image, name and price; a tap opens TreeDetailActivity with the GoodsBean under
 * "aaa".
 */
public class TreeAdapter extends BaseRecyclerAdapter<GoodsBean> {

    public TreeAdapter() {
        super(R.layout.listitem_tree);
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(view.getContext(), TreeDetailActivity.class);
            // The item is looked up at tap time and the whole GoodsBean goes into the intent, so
            // it must be a Parcelable or Serializable type for putExtra to take it.
            intent.putExtra("aaa", getItem(position));
            view.getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(ViewHolder helper, GoodsBean item) {
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_tree_logo), item.getGoodsImg());
        helper.setText(R.id.tv_tree_name, item.getGoodsName())
                .setText(R.id.tv_tree_price, MyUtils.getMoney(helper.itemView.getContext(), item.getGoodsPrice()));
    }
}
