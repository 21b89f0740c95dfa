// Stand-in for the pull-to-refresh library's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
// which is not served; only the members the project calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
