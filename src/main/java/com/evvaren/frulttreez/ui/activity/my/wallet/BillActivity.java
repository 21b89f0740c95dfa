/*
 * Shows a paged log chosen by type. initView reads type and sets the title from it, and getBill
 * uses the same type to pick the request. current holds the page: initData and refresh set it to
 * 1, and load more advances it. Both requests share one callback that passes the records and total
 * to adapter.setPage.
 */
package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.MoneyLogResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.BillAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 账单: the int "aaa" picks the log, 1 the money log (BalanceActivity), 2 the score log
 * (ScoreActivity); paged by 15.
 */
public class BillActivity extends BaseActivity {

    RecyclerView lvBill;
    SmartRefreshLayout smartBill;
    BillAdapter adapter;
    private int type;
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        // Without the extra, type is 1, the money log.
        type = getIntent().getIntExtra("aaa", 1);
        // Only 2 gives the score title; every other value gets the money title, matching the
        // branch in getBill.
        setCenterTitle(type == 2 ? "积分明细" : "资金明细");
        lvBill = findViewById(R.id.lv_bill);
        smartBill = findViewById(R.id.smart_bill);
        RefreshUtils.initList(this, lvBill, 1, R.color.bg_grey);
        MyUtils.pull(smartBill, this);
        adapter = new BillAdapter();
        lvBill.setAdapter(adapter);
    }

    @Override
    public void initData() {
        current = 1;
        getBill();
    }

    private void getBill() {
        BaseUICallBack<MoneyLogResponse> callBack = new BaseUICallBack<MoneyLogResponse>(MoneyLogResponse.class) {
            @Override
            public void success(MoneyLogResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // current is read when the response arrives and is passed with the records and
                // total.
                adapter.setPage(current, response.getData().getRecords(), response.getData().getTotal(), smartBill);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartBill.finishRefresh();
                smartBill.finishLoadMore();
            }
        };
        // Any type other than 2, not just 1, requests the money log.
        if (type == 2) {
            UserAPI.getUserInMoneyLog(current, callBack);
        } else {
            UserAPI.getRecord(current, callBack);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        // Back to page 1 so the list restarts.
        getBill();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // For example, from page 1 the next call asks for page 2.
        current++;
        getBill();
    }
}
