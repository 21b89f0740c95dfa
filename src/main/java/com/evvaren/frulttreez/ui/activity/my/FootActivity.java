/*
 * Shows the user's viewed goods page by page. current holds the page to request: initData and
 * refresh reset it to 1, and load more advances it. getFoot sends current and then passes it, the
 * records, the total and the refresh layout to adapter.setPage.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.tree.CollectResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.HomeAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的足迹: the goods the user viewed, paged (the same paged goods as the collections); a tap
 * opens the goods in GoodsActivity (HomeAdapter).
 */
public class FootActivity extends BaseActivity {

    RecyclerView lvFoot;
    SmartRefreshLayout smartFoot;
    HomeAdapter adapter;
    /**
     * Page numbers start at 1.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_foot;
    }

    @Override
    public void initView() {
        setCenterTitle("我的足迹");
        lvFoot = findViewById(R.id.lv_foot);
        smartFoot = findViewById(R.id.smart_foot);
        RefreshUtils.initList(this, lvFoot, 0, R.color.white);
        MyUtils.pull(smartFoot, this);
        adapter = new HomeAdapter();
        lvFoot.setAdapter(adapter);
    }

    @Override
    public void initData() {
        current = 1;
        getFoot();
    }

    private void getFoot() {
        UserAPI.getFoot(current, new BaseUICallBack<CollectResponse>(CollectResponse.class) {
            @Override
            public void success(CollectResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // current is read when the response arrives, not when the request was sent.
                adapter.setPage(current, response.getData().getRecords(), response.getData().getTotal(), smartFoot);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both finishes run whether a refresh or a load more started the request, since
                // the callback does not know which.
                smartFoot.finishRefresh();
                smartFoot.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Back to page 1 so a fresh first page is requested.
        current = 1;
        getFoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advanced before the request; for example, from page 2 the next call asks for page 3.
        current++;
        getFoot();
    }
}
