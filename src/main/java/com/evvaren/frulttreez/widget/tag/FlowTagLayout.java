/*
 * Shows one child per adapter position, laid out left to right and wrapped into rows. reloadData
 * rebuilds every child when setAdapter is called and on each onChanged from the registered
 * observer. onMeasure and onLayout apply the same wrap test to the same margin-inclusive widths,
 * so the rows measured are the rows placed. The layout-params overrides make every child carry
 * MarginLayoutParams, which both passes cast to. The click handlers read tagCheckedMode and
 * onTagSelectListener at tap time.
 */
package com.evvaren.frulttreez.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays out the views of an Adapter left to right, wrapping to a new row when one is full. It
 * rebuilds its views whenever the adapter's data changes. In single-check mode (1) a tap marks
 * that tag selected, unmarks the others and tells the OnTagSelectListener.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Defaults to 0, so taps do nothing until the mode is set to 1.
     */
    private int tagCheckedMode;

    /**
     * The same observer is moved from the old adapter to the new one, so only the current adapter
     * triggers reloads.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0: taps do nothing; 1: single check. */
    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must be non-null, because it is registered with and then read right away by
        // reloadData.
        adapter.registerDataSetObserver(observer);
        reloadData();
    }

    /**
     * Every view is requested with a null convertView, so nothing is reused. Selected state set by
     * earlier taps is lost on each reload.
     */
    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            // addView checks the child's params with checkLayoutParams and converts non-margin
            // ones through generateLayoutParams, so the MarginLayoutParams casts below hold.
            addView(child);
            child.setOnClickListener(v -> {
                if (tagCheckedMode != 1) {
                    return;
                }
                for (int j = 0; j < getChildCount(); j++) {
                    // Only the tapped child is left selected. Tapping an already selected tag
                    // keeps it selected and still calls the listener, always with isChecked true.
                    getChildAt(j).setSelected(j == position);
                }
                if (onTagSelectListener != null) {
                    onTagSelectListener.onItemSelect(this, position, true);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every child goes on a single row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Zero used width and height let each child measure against the full available size,
            // not what is left in the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the whole line alone on its own row
            // instead of leaving an empty row before it. With maxLineWidth 300 and widths 120, 120
            // and 100, the third child wraps because 240 + 100 > 300. That gives usedWidth 240 and
            // two rows of height.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row, which the loop never wraps out of.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // An EXACTLY width is kept as given. Otherwise the widest row plus padding is used,
        // limited by resolveSize to what the parent allows.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the view's own coordinates, with the right padding excluded.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left > getPaddingLeft() plays the same role as lineWidth > 0 in onMeasure, so a row
            // never starts empty.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The child is placed inside its margins, while left advances by the full
            // margin-inclusive width.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These four overrides make every child carry MarginLayoutParams, whether it comes from XML,
     * gets defaults, or has other params converted.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
