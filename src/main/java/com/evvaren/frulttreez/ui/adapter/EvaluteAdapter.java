/*
 * Binds each evaluation to a listitem_evalute row: a round head image loaded with the view's own
 * context, a RatingBar set to the star count, the writer's name, the creation time formatted by
 * DateUtils.getYMDHM, and the text.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.EvaluteBean;
import com.evvaren.frulttreez.utils.DateUtils;
import com.evvaren.frulttreez.utils.GlideUtils;

/**
 * The evaluations of a goods (EvaluteFragment): writer, score, time and text.
 */
public class EvaluteAdapter extends BaseRecyclerAdapter<EvaluteBean> {

    public EvaluteAdapter() {
        super(R.layout.listitem_evalute);
    }

    @Override
    protected void convert(ViewHolder helper, EvaluteBean item) {
        ImageView head = helper.getView(R.id.iv_evalute_head);
        GlideUtils.loadCricle(head.getContext(), head, item.getHeadImg());
        // The RatingBar is set directly because ViewHolder only offers setText as a shortcut.
        RatingBar star = helper.getView(R.id.rt_evalute_star);
        star.setRating(item.getGoodsStartNum());
        helper.setText(R.id.tv_evalute_name, item.getNickName())
                .setText(R.id.tv_evalute_time, DateUtils.getYMDHM(item.getCreateTime()))
                .setText(R.id.tv_evalute_content, item.getContent());
    }
}
