/*
 * Lists the user's own trees in one area and opens a tree's detail screen when a row is tapped.
 * initView reads the area as a parcelable LobbyTree extra under "aaa" and uses its name as the
 * title and its id for the request, so that extra must be present. initData does nothing, because
 * the load starts from initView. The request shows a progress indicator, and its callback fills a
 * new TreeListAdapter and wires the item clicks to the same response.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.frulttree.LobbyResponse;
import com.evvaren.frulttreez.bean.lobby.LobbyTree;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.TreeListAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeListActivity extends BaseActivity {

    /**
     * Set in initView from the intent and read again for the area id when the request is built.
     */
    LobbyTree bean;//认领的区域
    @BindView(R.id.lv_tree)
    RecyclerView lvTree;
    @BindView(R.id.smart_tree)
    SmartRefreshLayout smartTree;

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_list;
    }

    @Override
    public void initView() {
        RefreshUtils.initList(this, lvTree, 0, R.color.bg_grey);
        MyUtils.pull(smartTree,this);
        bean = getIntent().getParcelableExtra("aaa");
        setCenterTitle(bean.getAreaName());
        getMyTreeListByAreaId();
    }

    @Override
    public void initData() {

    }

    private void getMyTreeListByAreaId() {
        showProgress();
        // The request combines the logged-in user's id from AuthManager with the selected area's
        // id.
        TreeFrultAPI.getMyTreeListByAreaId(AuthManager.getId(), bean.getId(), new BaseUICallBack<LobbyResponse>(LobbyResponse.class) {
            @Override
            public void success(LobbyResponse response) {
                if(response.getData() == null){
                    //todo 数据为空
                    return;
                }
                TreeListAdapter treeListAdapter = new TreeListAdapter();
                lvTree.setAdapter(treeListAdapter);
                treeListAdapter.setNewData(response.getData().getUserTrees());

                // The click handler reads the response captured here, so position indexes the same
                // getUserTrees list given to the adapter. Tapping row 2 sends the third tree,
                // along with the account object, to MyTreeLobbyActivity.
                treeListAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
                    //跳转我的果树详情
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userFruitAccount", response.getData().getUserFruitAccount());
                    bundle.putParcelable("aaa", response.getData().getUserTrees().get(position));
                    MyUtils.openActivity(TreeListActivity.this, MyTreeLobbyActivity.class, bundle);
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
