package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.frulttree.FruitTakeLogVo;
import com.evvaren.frulttreez.utils.DateUtils;

/**
 * A pick of fruit from a tree: who picked how much, and when.
 */
public class DynamicAdapter extends BaseRecyclerAdapter<FruitTakeLogVo> {

    public DynamicAdapter() {
        super(R.layout.listitem_dynamic);
    }

    @Override
    protected void convert(ViewHolder helper, FruitTakeLogVo item) {
        // String.format prints null as the text "null", so a missing nickname or amount shows that
        // word.
        helper.setText(R.id.tv_dynamic_content, String.format("%s 摘取了%s斤果实", item.getNickName(), item.getFruitNum()))
                .setText(R.id.tv_dynamic_time, DateUtils.getYMDHM(item.getCreateTime()));
    }
}
