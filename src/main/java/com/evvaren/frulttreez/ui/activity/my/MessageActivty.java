/*
 * Shows the user's messages in a paged list with pull-to-refresh. initView wires the
 * SmartRefreshLayout and the adapter, and initData loads page 1. Refresh resets the shared page
 * counter and load-more advances it, then both call getMsg. Its callback either replaces the list
 * (page 1) or appends to it, and its onFinish stops the spinners.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.MessageResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.MessageAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MessageActivty extends BaseActivity {

    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.smart_message)
    SmartRefreshLayout smartMessage;

    MessageAdapter adapter;
    /**
     * 1-based page number sent to UserAPI.getMessage. success reads it to choose between replacing
     * and appending, so it must be set before getMsg runs.
     */
    private int current = 1;

    @Override
    public void initView() {
        setCenterTitle("我的消息");

        smartMessage.setRefreshHeader(new ClassicsHeader(this));
        RefreshUtils.initList(getActivity(), lvMessage);
        MyUtils.pull(getRootView(), this);
        smartMessage.setOnRefreshListener(this);
        smartMessage.setOnRefreshLoadMoreListener(this);
        adapter = new MessageAdapter();
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void initData() {
        current = 1;
        getMsg();
    }

    private void getMsg() {

        UserAPI.getMessage(current, new BaseUICallBack<MessageResponse>(MessageResponse.class) {
            @Override
            public void success(MessageResponse response) {
                // 是否有数据
                if (response.getData() == null) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }

                // Page 1 comes from initData or a refresh, so its data replaces everything. For
                // example, after pages 1 and 2 are loaded, a refresh sets current to 1 and the
                // list then holds only the new first page.
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    // An empty later page means the list is exhausted, so load-more is switched
                    // off instead of appending nothing.
                    if (response.getData().size() == 0) {
                        smartMessage.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData());
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both finish calls run after success or failure, so whichever of the header or
                // footer started the request stops.
                smartMessage.finishLoadMore();
                smartMessage.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getMsg();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more asks for the next page, e.g. from 2 to 3, and success appends the result.
        current++;
        getMsg();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }
}
