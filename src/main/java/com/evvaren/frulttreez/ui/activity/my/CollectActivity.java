/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more. initView
 * sets up the list and adapter, registers the activity as the refresh and load-more listener, and
 * loads page 1. onRefresh resets current to 1 and onLoadMore increments it, and both then call
 * getCollectListForGoods. That method reads current to choose the page, and its callback reads
 * current again to decide whether to replace or append. The callback's onFinish ends both the
 * refresh and the load-more states.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.tree.CollectResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.HomeAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/*
 * 我的收藏
 */
public class CollectActivity extends BaseActivity {


    @BindView(R.id.lv_collect)
    RecyclerView lvCollect;
    @BindView(R.id.smart_collect)
    SmartRefreshLayout smartCollect;
    HomeAdapter adapter;
    /**
     * The page number sent to TreeAPI.collectList. It starts at 1 and is shared between the
     * request and its callback.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        setCenterTitle("我的收藏");
        RefreshUtils.initList(this, lvCollect, 0, R.color.white);
        MyUtils.pull(smartCollect, this);
        smartCollect.setOnRefreshLoadMoreListener(this);
        adapter = new HomeAdapter();
        lvCollect.setAdapter(adapter);
        current = 1;
        getCollectListForGoods();
    }

    @Override
    public void initData() {

    }

    private void getCollectListForGoods() {
        TreeAPI.collectList(current, new BaseUICallBack<CollectResponse>(CollectResponse.class) {
            @Override
            public void success(CollectResponse response) {
                if (response.getData() == null) {
                    return;
                }
                if (current == 1) {
                    adapter.setNewData(response.getData().getRecords());
                } else {
                    // This check treats 15 as the page size. With a total of 30, page 2 gives 15 <
                    // 30 and appends its records, while page 3 gives 30 >= 30 and marks no more
                    // data without adding its records.
                    if ((current - 1) * 15 >= response.getData().getTotal()) {
                        smartCollect.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData().getRecords());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both states are ended because the same request serves both refresh and
                // load-more.
                smartCollect.finishRefresh();
                smartCollect.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getCollectListForGoods();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        getCollectListForGoods();
    }
}
