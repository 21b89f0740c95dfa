/*
 * Lists every evaluation of the goods passed under "aaa" as a GoodsInfoBean, in a vertical
 * RecyclerView with dividers. initData fills the adapter that initView creates, so it must run
 * after initView.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.ui.adapter.EvaluteAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;

/**
 * The evaluation tab of GoodsActivity: every evaluation carried by the GoodsInfoBean under "aaa".
 */
public class EvaluteFragment extends BaseFragment {

    RecyclerView lvEvalute;
    EvaluteAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_evalute;
    }

    @Override
    protected void initView(View view) {
        lvEvalute = view.findViewById(R.id.lv_evalute);
        // Adds a one dp bg_grey divider under each row except the last.
        RefreshUtils.initList(getActivity(), lvEvalute, 1, R.color.bg_grey);
        adapter = new EvaluteAdapter();
        lvEvalute.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        GoodsInfoBean bean = getArguments().getParcelable("aaa");
        // Passes the bean's whole evaluation list to the adapter.
        adapter.setNewData(bean.getEvaluateList());
    }
}
