/*
 * Searches goods by keyword into a grid. The search button fixes the keyword and restarts at page
 * 1. Pull-to-refresh and load-more then reuse that stored keyword and page through the results
 * with current. A first page replaces the list, a later non-empty page is appended, and an empty
 * later page marks the end.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.tree.GoodsResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.HomesAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 搜索: the goods whose name holds the keyword, 15 a page.
 */
public class SearchActivity extends BaseActivity {

    EditText etSearch;
    SmartRefreshLayout smartSearch;
    RecyclerView lvSearch;
    HomesAdapter adapter;
    /** The keyword of the last search; refresh and load-more page through its results. */
    private String keyword;
    /**
     * Page number, starting at 1.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setCenterTitle("搜索");
        etSearch = findViewById(R.id.et_search);
        smartSearch = findViewById(R.id.smart_search);
        lvSearch = findViewById(R.id.lv_search);
        RefreshUtils.initGrid(lvSearch);
        MyUtils.pull(smartSearch, this);
        adapter = new HomesAdapter();
        lvSearch.setAdapter(adapter);
        // Blank input only shows a toast. Otherwise the keyword is stored, paging and the
        // end-of-data flag are reset, and page 1 is fetched.
        findViewById(R.id.tv_search).setOnClickListener(view -> {
            String text = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                mToast("请输入搜索内容");
                return;
            }
            MyUtils.hideKeyboard(view);
            // Stored so later paging uses this search even if the field is edited afterwards.
            keyword = text;
            current = 1;
            smartSearch.setNoMoreData(false);
            findShop();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Before any search there is no keyword, so the refresh and load-more animations are simply
     * stopped.
     */
    private void findShop() {
        if (TextUtils.isEmpty(keyword)) {
            smartSearch.finishRefresh();
            smartSearch.finishLoadMore();
            return;
        }
        showProgress();
        // current is the page and 15 the page size.
        TreeAPI.findShopByTypeId(keyword, 1, 0, current, 15, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(GoodsResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // Example: after page 1, pulling up sets current to 2. If page 2 has 0 items,
                // load-more is marked finished; if it has items, they are appended.
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        smartSearch.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData());
                    }
                }
            }

            // Runs after every outcome, so the progress and both animations always stop.
            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                smartSearch.finishRefresh();
                smartSearch.finishLoadMore();
            }
        });
    }

    /**
     * Restarts at page 1, so success replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        findShop();
    }

    /**
     * Advances the page before the request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        findShop();
    }
}
