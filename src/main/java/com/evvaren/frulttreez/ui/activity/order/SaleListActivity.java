/*
 * Pages through the user's after-sale orders with pull-to-refresh and load-more, in the same
 * OrderAdapter rows as the order list. The page number current is shared by initData, onRefresh
 * and onLoadMore. getSaleOrder reads it when sending and again when the reply arrives, to choose
 * between replacing and appending. The list loads once in initData and rows have no tap handling.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.OrderAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.order.OrderListResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.OrderAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 售后: the user's after-sale orders, paged.
 */
public class SaleListActivity extends BaseActivity {

    RecyclerView lvSale;
    SmartRefreshLayout smartSale;
    OrderAdapter adapter;
    /**
     * Page of the most recent request; success reads the field at reply time, so it must still
     * hold the page that was requested.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_sale_list;
    }

    @Override
    public void initView() {
        setCenterTitle("售后");
        lvSale = findViewById(R.id.lv_sale);
        smartSale = findViewById(R.id.smart_sale);
        RefreshUtils.initList(this, lvSale);
        MyUtils.pull(smartSale, this);
        adapter = new OrderAdapter();
        lvSale.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Reset to 1 so the first reply replaces the list.
        current = 1;
        getSaleOrder();
    }

    private void getSaleOrder() {
        OrderAPI.getSaleOrderList(current, new BaseUICallBack<OrderListResponse>(OrderListResponse.class) {
            @Override
            public void success(OrderListResponse response) {
                // A reply without data leaves the list as it was.
                if (response.getData() == null) {
                    return;
                }
                // With 15 per page and total 20: page 1 replaces, page 2 gives (2-1)*15 = 15 < 20
                // and appends, page 3 gives 30 >= 20 and turns load-more off without adding its
                // records.
                adapter.setPage(current, response.getData().getRecords(), response.getData().getTotal(), smartSale);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are closed whichever gesture started the request, since one callback serves
                // refresh and load-more.
                smartSale.finishRefresh();
                smartSale.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Back to 1 so that setPage replaces instead of appending.
        current = 1;
        getSaleOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The next page; setPage decides from it and the total whether the records are appended.
        current++;
        getSaleOrder();
    }
}
