/*
 * Shows the trees available in one area. initData reads the area id from the launching intent
 * under the key "aaa" and passes it to getTree. getTree requests that area's trees through
 * TreeAPI, and its success callback fills the RecyclerView that initView prepared.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.tree.GoodsInfo;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.TreeAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;

public class TreeActivity extends BaseActivity{

    @BindView(R.id.lv_tree)
    RecyclerView lvTree;

    @Override
    protected int getLayout() {
        return R.layout.activity_tree;
    }

    @Override
    public void initView() {
        RefreshUtils.initList(this, lvTree, 5, R.color.bg_grey);
        setCenterTitle("认领果树");
    }

    @Override
    public void initData() {
        String areaId = getIntent().getStringExtra("aaa");
        getTree(areaId);
    }

    private void getTree(String areaId) {
        TreeAPI.getTreeByAreaId(areaId, new BaseUICallBack<GoodsInfo>(GoodsInfo.class) {
            @Override
            public void success(GoodsInfo response) {
                // A null response, null data or an empty list returns before any adapter is
                // attached, so the list stays blank.
                if(response == null || response.getData() == null || response.getData().size() == 0){
                    //todo 无数据提示
                    return;
                }
                // A new adapter is made on each successful load and set on the list before its
                // data, replacing any earlier one.
                TreeAdapter treeAdapter = new TreeAdapter();
                lvTree.setAdapter(treeAdapter);
                treeAdapter.setNewData(response.getData());
            }
        });
    }
}
