/*
 * Lays out a horizontal row of three TextViews: the title, a message that takes all the space left
 * between them, and an arrow glyph. The constructor reads both texts once from the MyItemTextView
 * styleable attributes. After that, only the message can be changed, through setMsg.
 */
package com.evvaren.frulttreez.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A settings-style row: the title on the left, a message on the right and an arrow. In XML the
 * texts come from app:mit_title and app:mit_msg.
 */
public class MyItemTextView extends LinearLayout {

    /**
     * Kept as a field because setMsg has to reach it; the title and arrow views are never changed
     * after construction.
     */
    private final TextView tvMsg;

    public MyItemTextView(Context context) {
        // With null attrs, both styleable strings come back null, and setText(null) shows an empty
        // text.
        this(context, null);
    }

    public MyItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(MyUtils.dip2px(context, 50));
        int pad = MyUtils.dip2px(context, 15);
        setPadding(pad, 0, pad, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyItemTextView);
        String title = a.getString(R.styleable.MyItemTextView_mit_title);
        String msg = a.getString(R.styleable.MyItemTextView_mit_msg);
        // Both values are read before recycle(), because the TypedArray must not be used after it
        // is recycled.
        a.recycle();

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        addView(tvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextSize(14);
        tvMsg.setTextColor(Color.parseColor("#999999"));
        tvMsg.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvMsg.setSingleLine(true);
        tvMsg.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the message take whatever width the title and arrow leave.
        // Single-line with an end ellipsis means a long message is cut off instead of pushing the
        // arrow out of the row.
        LayoutParams msgParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        msgParams.leftMargin = pad;
        addView(tvMsg, msgParams);

        TextView tvArrow = new TextView(context);
        tvArrow.setText("›");
        tvArrow.setTextSize(20);
        tvArrow.setTextColor(Color.parseColor("#BBBBBB"));
        LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = MyUtils.dip2px(context, 6);
        addView(tvArrow, arrowParams);
    }

    /**
     * Only the message can be replaced after construction.
     */
    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
