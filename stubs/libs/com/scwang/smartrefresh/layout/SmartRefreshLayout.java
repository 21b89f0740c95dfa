// Stand-in for the pull-to-refresh library's SmartRefreshLayout (com.scwang.smartrefresh.layout, not
// served). The pull to refresh is support-v4's SwipeRefreshLayout; load more runs when a list inside
// (RecyclerView, ScrollView, NestedScrollView, AbsListView) is scrolled to its end, or is dragged
// further up while already at its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Written out in full: inside this class the simple name is SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsHeader refreshHeader;
    private int headerInsetPx;
    private boolean loading;
    private boolean noMoreData;
    /** Content size (item count or child height) when load more last ran; -1 after a refresh. */
    private int lastLoadSize = -1;
    private final Set<View> hooked = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    // Without a refresh listener the spinner closes by itself, as the library does.
    private final Runnable autoFinishRefresh = this::finishRefresh;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pull released past the threshold (by touch or by nested scroll) starts the refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        onPullEnd(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        onPullEnd(wasRefreshing);
    }

    // Called at once rather than when SwipeRefreshLayout's spinner animation ends.
    private void onPullEnd(boolean wasRefreshing) {
        if (wasRefreshing || !isRefreshing()) {
            return;
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            postDelayed(autoFinishRefresh, 3000);
        }
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        // Only stored, never shown; the real setRefreshHeader installs the header view.
        refreshHeader = header;
        return this;
    }

    /** Moves the pull spinner down by insetDp (up when negative). */
    public RefreshLayout setHeaderInsetStart(float insetDp) {
        int px = (int) (insetDp * getResources().getDisplayMetrics().density);
        setProgressViewOffset(false, getProgressViewStartOffset() + px - headerInsetPx,
                getProgressViewEndOffset() + px - headerInsetPx);
        headerInsetPx = px;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(autoFinishRefresh);
        if (isRefreshing()) {
            setRefreshing(false);
            // A finished refresh starts the paging again.
            noMoreData = false;
            lastLoadSize = -1;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // Only stops load more here; the real layout also shows the footer's no-more-data state.
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header declared in the layout is not content: SwipeRefreshLayout takes its first child as
        // the content, so it is taken out.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                refreshHeader = (ClassicsHeader) child;
                removeViewAt(i);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            hookScrollables(getChildAt(i));
        }
    }

    /** The pull starts only when nothing shown inside can still scroll up. */
    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Dragging up at the end of a nested-scrolling list (e.g. a RecyclerView) asks for more too. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && !(target instanceof SmartRefreshLayout) && !target.canScrollVertically(1)) {
            loadMore(contentSize(target), true);
        }
    }

    /** Watches the lists inside, but not those of a nested SmartRefreshLayout (it has its own). */
    private void hookScrollables(View view) {
        if (view instanceof SmartRefreshLayout) {
            return;
        }
        if (view instanceof RecyclerView) {
            if (hooked.add(view)) {
                ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        checkEnd(recyclerView, dy > 0);
                    }
                });
            }
            return;
        }
        if ((view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView)
                && hooked.add(view)) {
            View.OnScrollChangeListener listener = (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    checkEnd(v, scrollY > oldScrollY);
            view.setOnScrollChangeListener(listener);
        }
        if (view instanceof ViewGroup && !(view instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookScrollables(group.getChildAt(i));
            }
        }
    }

    /** At the end of a list that has been scrolled: load more, once for each content size unless dragged on. */
    private void checkEnd(View list, boolean scrolledDown) {
        if (list.canScrollVertically(1) || !list.canScrollVertically(-1)) {
            return;
        }
        loadMore(contentSize(list), scrolledDown);
    }

    private void loadMore(int size, boolean scrolledDown) {
        if (loadMoreListener == null || loading || noMoreData || isRefreshing()) {
            return;
        }
        if (!scrolledDown && size == lastLoadSize) {
            return;
        }
        lastLoadSize = size;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private static int contentSize(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        if (list instanceof AbsListView) {
            return ((AbsListView) list).getCount();
        }
        if (list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 0) {
            return ((ViewGroup) list).getChildAt(0).getHeight();
        }
        return list.getHeight();
    }
}
