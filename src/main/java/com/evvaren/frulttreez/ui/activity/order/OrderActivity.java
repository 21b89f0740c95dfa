/*
 * Pages through the user's orders with pull-to-refresh and load-more, and lets an unpaid order go
 * on to payment. The page number current is shared by onResume, onRefresh and onLoadMore. getOrder
 * reads it once to request the page and again when the reply arrives, to let setPage choose
 * between replacing and appending. The first load happens in onResume rather than initData.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.OrderAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.order.OrderBean;
import com.evvaren.frulttreez.bean.order.OrderListResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.adapter.OrderAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的订单: the user's orders, paged; a tap on an unpaid one (status 0) opens PayStyleActivity
 * with the order id under "aaa" and the amount under "data".
 */
public class OrderActivity extends BaseActivity {

    RecyclerView lvOrder;
    SmartRefreshLayout smartOrder;
    OrderAdapter adapter;
    /**
     * Page of the most recent request, starting at 1; success reads the field at reply time, so it
     * must still hold the page that was requested.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        setCenterTitle("我的订单");
        lvOrder = findViewById(R.id.lv_order);
        smartOrder = findViewById(R.id.smart_order);
        RefreshUtils.initList(this, lvOrder);
        MyUtils.pull(smartOrder, this);
        adapter = new OrderAdapter();
        lvOrder.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OrderBean bean = adapter.getItem(position);
            // Only status 0 leads to payment; a tap on an order in any other status does nothing.
            if (bean.getStatus() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("aaa", bean.getOrderId());
                bundle.putDouble("data", bean.getOrderMoney());
                openActivity(PayStyleActivity.class, bundle);
            }
        });
    }

    /**
     * Empty because onResume does the first load and each later one.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an order paid meanwhile shows its new status.
        current = 1;
        getOrder();
    }

    private void getOrder() {
        OrderAPI.getOrderList(current, new BaseUICallBack<OrderListResponse>(OrderListResponse.class) {
            @Override
            public void success(OrderListResponse response) {
                // A reply without data changes neither the list nor the page number.
                if (response.getData() == null) {
                    return;
                }
                // With 15 per page and total 40: page 1 replaces the list, page 3 gives (3-1)*15 =
                // 30 < 40 and appends, page 4 gives 45 >= 40 and turns load-more off without
                // adding its records.
                adapter.setPage(current, response.getData().getRecords(), response.getData().getTotal(), smartOrder);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both states are closed whichever gesture started the request, because one
                // callback serves refresh, load-more and the onResume load.
                smartOrder.finishRefresh();
                smartOrder.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Back to 1 so that setPage replaces the list instead of appending to it.
        current = 1;
        getOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Moved to the next page before the request; setPage compares it with the total to append
        // the records or end loading.
        current++;
        getOrder();
    }
}
