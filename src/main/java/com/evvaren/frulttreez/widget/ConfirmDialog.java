/*
 * Builds a small dialog entirely in code: a white column holding a title, a message, a one-pixel
 * divider and a row of buttons. The two static entry points create an instance, make each button
 * through button(), hand the row to build() and then call show(). build() sets the content before
 * it sizes the window, and the window is set to four fifths of the screen width. Every button's
 * click handler dismisses the dialog first and then passes it to the listener, if there is one.
 */
package com.evvaren.frulttreez.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A title, a message and one or two buttons. Either button closes the dialog first and then calls
 * its listener, if any.
 */
public class ConfirmDialog extends Dialog {

    public interface OnLeftListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface OnRightListener {
        void onClick(ConfirmDialog dialog);
    }

    /**
     * Private, so dialogs come only from the static methods. Dropping the title feature has to
     * happen before setContentView, which build() calls later.
     */
    private ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Two buttons: left (e.g. "取消") and right (e.g. "确定"). Back or a tap outside cancels.
     */
    public static void showDialog(Context context, String title, String msg, String leftText, String rightText,
                                  OnLeftListener leftListener, OnRightListener rightListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 gives the two buttons equal halves of the row, whatever their text
        // lengths.
        buttons.addView(dialog.button(leftText, Color.parseColor("#666666"), v -> {
            // The dialog is dismissed before the listener runs, so the listener receives a dialog
            // that is already closed.
            dialog.dismiss();
            if (leftListener != null) {
                leftListener.onClick(dialog);
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(dialog.button(rightText, Color.parseColor("#279BAA"), v -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(dialog);
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // build() has to run before show(), so the content and the window size are in place when
        // the dialog appears.
        dialog.build(title, msg, buttons);
        dialog.show();
    }

    /**
     * One button only; back and taps outside do not close it (used for a forced update).
     */
    public static void showAlert(Context context, String title, String msg, String rightText,
                                 OnRightListener rightListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(false);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(dialog.button(rightText, Color.parseColor("#279BAA"), v -> {
            dialog.dismiss();
            if (rightListener != null) {
                rightListener.onClick(dialog);
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        dialog.build(title, msg, buttons);
        dialog.show();
    }

    /**
     * Returns a centred TextView used as a button, with the same 12-unit padding from
     * MyUtils.dip2px on every side.
     */
    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = MyUtils.dip2px(getContext(), 12);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    private void build(String title, String msg, LinearLayout buttons) {
        Context context = getContext();
        int pad = MyUtils.dip2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        // No bottom padding here, so the message's own top padding is the only gap between the
        // title and the message.
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle);

        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#666666"));
        tvMsg.setTextSize(15);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(pad, pad, pad, pad);
        root.addView(tvMsg);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The height is 1 pixel, not a density-scaled value, so the divider stays one physical
        // pixel on every screen.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, leaving only
            // root's white showing.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Multiplying before dividing keeps integer precision, e.g. 1080 * 4 / 5 = 864. If
            // getWindow() returns null, both the background and the size are skipped.
            window.setLayout(MyUtils.getScreenWith(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
