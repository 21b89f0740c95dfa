/*
 * Shows the user's fruits page by page and opens a fruit's detail on tap. current holds the page
 * to request: initData, refresh and an OrderRefreshBus event reset it to 1, and load more advances
 * it. getFruit sends current and passes it, the records and the total to adapter.setPage. The bus
 * subscription is set up in initData before the first load.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.FruitListResponse;
import com.evvaren.frulttreez.bus.OrderRefreshBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.FrultAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 我的果实: the user's fruits, paged; a tap opens FruitDetailActivity with the FruitBean under
 * "aaa", and an OrderRefreshBus (the fruit changed there) reloads the list.
 */
public class FrultActivity extends BaseActivity {

    RecyclerView lvFrult;
    SmartRefreshLayout smartFrult;
    FrultAdapter adapter;
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_frult;
    }

    @Override
    public void initView() {
        setCenterTitle("我的果实");
        lvFrult = findViewById(R.id.lv_frult);
        smartFrult = findViewById(R.id.smart_frult);
        RefreshUtils.initList(this, lvFrult, 8, R.color.bg_grey);
        MyUtils.pull(smartFrult, this);
        adapter = new FrultAdapter();
        lvFrult.setAdapter(adapter);
        // adapter.getItem(position) is what openActivity sends to the detail screen.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                openActivity(FruitDetailActivity.class, adapter.getItem(position)));
    }

    @Override
    public void initData() {
        // Any OrderRefreshBus posted while this screen is subscribed reloads from page 1. It is
        // handled on the main thread because it touches the adapter.
        Disposable disposable = RxBus.getDefault().toFlowable(OrderRefreshBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    current = 1;
                    getFruit();
                });
        // Kept in the base class's compositeDisposable rather than held here.
        compositeDisposable.add(disposable);
        current = 1;
        getFruit();
    }

    private void getFruit() {
        TreeFrultAPI.getMyFruitPrint(current, new BaseUICallBack<FruitListResponse>(FruitListResponse.class) {
            @Override
            public void success(FruitListResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // current is read when the response arrives, so setPage gets the page that was
                // last set.
                adapter.setPage(current, response.getData().getRecords(), response.getData().getTotal(), smartFrult);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The callback does not know whether a refresh or a load more started it, so it
                // ends both.
                smartFrult.finishRefresh();
                smartFrult.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getFruit();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        // For example, after page 1 the next request asks for page 2.
        getFruit();
    }
}
