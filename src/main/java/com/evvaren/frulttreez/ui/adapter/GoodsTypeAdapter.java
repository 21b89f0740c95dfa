/*
 * Lists goods types by name and turns a tap into a goods list of that type. The constructor
 * registers the item listener itself, so owners need set nothing; it builds HomeFrultParams from
 * the tapped type and starts FrultListActivity.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.content.Intent;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.home.GoodsType;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.ui.activity.home.FrultListActivity;

/**
 * A goods type; a tap lists its goods in FrultListActivity (type = the type's rank, title = its
 * name).
 */
public class GoodsTypeAdapter extends BaseRecyclerAdapter<GoodsType> {

    public GoodsTypeAdapter() {
        super(R.layout.listitem_goods_type);
        // The activity is started from the tapped view's context, so no Activity has to be passed
        // in; putExtra compiles only because HomeFrultParams is Serializable or Parcelable.
        setOnItemClickListener((adapter, view, position) -> {
            HomeFrultParams params = new HomeFrultParams();
            params.setType(getItem(position).getRank());
            params.setName(getItem(position).getTypeName());
            Intent intent = new Intent(view.getContext(), FrultListActivity.class);
            intent.putExtra("aaa", params);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(ViewHolder helper, GoodsType item) {
        helper.setText(R.id.tv_type_name, item.getTypeName());
    }
}
