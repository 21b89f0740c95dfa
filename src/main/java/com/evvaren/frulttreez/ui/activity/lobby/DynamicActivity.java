/*
 * Shows the whole pick log of one tree as a list. initView takes the tree from the intent and
 * builds the list and its adapter; initData then uses that tree's id and that adapter, so it
 * relies on initView having run first.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.frulttree.UserTree;
import com.evvaren.frulttreez.bean.user.DynamicResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.DynamicAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;

/**
 * 果树动态: the whole pick log of the UserTree under "aaa" (MyTreeLobbyActivity).
 */
public class DynamicActivity extends BaseActivity {

    RecyclerView lvDynamic;
    DynamicAdapter adapter;
    UserTree userTree;

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void initView() {
        setCenterTitle("果树动态");
        userTree = getIntent().getParcelableExtra("aaa");
        lvDynamic = findViewById(R.id.lv_dynamic);
        RefreshUtils.initList(this, lvDynamic, 1, R.color.bg_grey);
        adapter = new DynamicAdapter();
        lvDynamic.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgress();
        // Asks for the log by the signed-in user's id and the tree's id; the response data
        // replaces whatever the adapter held.
        TreeFrultAPI.getDynamicMore(AuthManager.getId(), userTree.getId(), new BaseUICallBack<DynamicResponse>(DynamicResponse.class) {
            @Override
            public void success(DynamicResponse response) {
                adapter.setNewData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown before the request.
                hideProgress();
            }
        });
    }
}
