/*
 * Shows the areas in which the user owns trees and opens the tree list of the area tapped.
 * initView wires the list, adapter and tap handler, then initData loads every area in one request
 * with a progress indicator around it.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.LobbyTreeResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.lobby.TreeListActivity;
import com.evvaren.frulttreez.ui.adapter.FrultTreeOrderAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;

/**
 * 我的果树: the areas holding the user's trees; a tap opens TreeListActivity with the LobbyTree
 * under "aaa".
 */
public class FrultTreeOrderActivity extends BaseActivity {

    RecyclerView lvArea;
    FrultTreeOrderAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_frult_tree_order;
    }

    @Override
    public void initView() {
        setCenterTitle("我的果树");
        lvArea = findViewById(R.id.lv_area);
        RefreshUtils.initList(this, lvArea);
        adapter = new FrultTreeOrderAdapter();
        lvArea.setAdapter(adapter);
        // The whole LobbyTree is handed to openActivity rather than an id, and the position is
        // already adjusted for any header row.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                openActivity(TreeListActivity.class, adapter.getItem(position)));
    }

    @Override
    public void initData() {
        // Hidden again in onFinish below rather than in success, so hiding does not depend on the
        // reply.
        showProgress();
        TreeAPI.getTreeListByArea(new BaseUICallBack<LobbyTreeResponse>(LobbyTreeResponse.class) {
            @Override
            public void success(LobbyTreeResponse response) {
                // A null list becomes an empty one in setNewData, so the screen then simply shows
                // no areas.
                adapter.setNewData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
