package com.evvaren.frulttreez.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvaren.frulttreez.utils.MyUtils;

import java.util.List;

/**
 * Shows fruit as round bubbles spread over the view, one per text in the model list. Tapping a
 * bubble removes it (it has been picked) and tells the OnWaterItemListener its position in the
 * list.
 */
public class WaterFlake extends ViewGroup {

    public interface OnWaterItemListener {
        void onItemClick(int position);
    }

    /** Bubble centres as fractions of the width and height; the ninth bubble reuses the first. */
    private static final float[][] SLOTS = {
            {0.15f, 0.35f}, {0.38f, 0.18f}, {0.62f, 0.18f}, {0.85f, 0.35f},
            {0.12f, 0.72f}, {0.88f, 0.72f}, {0.35f, 0.55f}, {0.65f, 0.55f}
    };

    private OnWaterItemListener onWaterItemListener;
    private final int bubbleSize;

    public WaterFlake(Context context) {
        this(context, null);
    }

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleSize = MyUtils.dip2px(context, 50);
    }

    public void setOnWaterItemListener(OnWaterItemListener onWaterItemListener) {
        this.onWaterItemListener = onWaterItemListener;
    }

    /**
     * Replaces the bubbles; each text (e.g. "3斤") is shown in one bubble.
     */
    public void setModelList(List<String> modelList) {
        // Old bubbles are removed first, so a null list leaves the view empty.
        removeAllViews();
        if (modelList == null) {
            return;
        }
        for (int i = 0; i < modelList.size(); i++) {
            // This is the index in the given list, fixed when the bubble is made. Unlike child
            // indices, it does not shift when earlier bubbles are removed.
            final int position = i;
            TextView bubble = new TextView(getContext());
            bubble.setText(modelList.get(i));
            bubble.setTextSize(12);
            bubble.setTextColor(Color.WHITE);
            bubble.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(Color.parseColor("#8BC34A"));
            bubble.setBackground(background);
            // onLayout casts this tag to Integer to pick the slot, so every child must be added
            // here with an int tag.
            bubble.setTag(i);
            bubble.setOnClickListener(v -> {
                removeView(v);
                if (onWaterItemListener != null) {
                    onWaterItemListener.onItemClick(position);
                }
            });
            addView(bubble);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every bubble is measured exactly bubbleSize square, whatever its text.
        int spec = MeasureSpec.makeMeasureSpec(bubbleSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Asks for room for four bubbles across and three down, e.g. 200 x 150 dp, within the
        // parent's limits.
        int width = resolveSize(bubbleSize * 4, widthMeasureSpec);
        int height = resolveSize(bubbleSize * 3, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int half = bubbleSize / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The slot follows the bubble's list position, so removing one leaves the others put.
            float[] slot = SLOTS[(Integer) child.getTag() % SLOTS.length];
            // Centres are clamped so whole bubbles stay inside. At a width of 600 px with half at
            // 75 px, slot 0.12 gives 72, which is raised to 75. A view narrower than one bubble
            // still centres it at half, so the bubble spills over.
            int cx = Math.max(half, Math.min(width - half, (int) (width * slot[0])));
            int cy = Math.max(half, Math.min(height - half, (int) (height * slot[1])));
            child.layout(cx - half, cy - half, cx + half, cy + half);
        }
    }
}
