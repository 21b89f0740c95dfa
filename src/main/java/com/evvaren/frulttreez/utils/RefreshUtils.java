/*
 * Configures RecyclerViews with either a vertical LinearLayoutManager, optionally with a
 * DividerDecoration, or a two-column GridLayoutManager. The decoration reserves a gap under each
 * row in getItemOffsets and paints that same gap in onDraw, so both methods must agree on which
 * rows get one.
 */
package com.evvaren.frulttreez.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sets up RecyclerViews: a vertical list (optionally with a coloured divider) or a two-column
 * grid.
 */
public class RefreshUtils {

    public static void initList(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * A vertical list with a divider of dividerHeight dp in colorRes under every item but the
     * last; a height of 0 adds no divider.
     */
    public static void initList(Context context, RecyclerView recyclerView, int dividerHeight, int colorRes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (dividerHeight > 0) {
            // Converts the height from dp to px. For example, 1 dp at density 3 gives (int)(3 +
            // 0.5) = 3 px.
            recyclerView.addItemDecoration(new DividerDecoration(MyUtils.dip2px(context, dividerHeight),
                    ContextCompat.getColor(context, colorRes)));
        }
    }

    public static void initGrid(Context context, RecyclerView recyclerView) {
        // Sets up two columns of equal span.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    public static void initGrid(RecyclerView recyclerView) {
        initGrid(recyclerView.getContext(), recyclerView);
    }

    private static class DividerDecoration extends RecyclerView.ItemDecoration {
        private final int height;
        private final Paint paint = new Paint();

        DividerDecoration(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Rows with no adapter position, such as ones being removed, get no gap, and neither
            // does the last row.
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                outRect.set(0, 0, 0, height);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The bar spans the list's width inside its horizontal padding.
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Uses the same skip rule as getItemOffsets, so nothing is painted where no gap
                // was reserved.
                if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                    continue;
                }
                // Drawn from the child's bottom down through the reserved height, filling the gap
                // beneath it.
                int top = child.getBottom();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
