/*
 * Builds a full-width popup in its constructor: a row of four equal-width share targets above a
 * cancel row. Each target is made by target(), which captures its SHARE_MEDIA in the click
 * handler. A tap on a target dismisses the popup and then passes that media to the listener. The
 * listener is read when the tap happens, so it can be set with setMyClickListener at any time
 * before the tap. showPopupWindow places the popup at the bottom of the activity's decor view.
 */
package com.evvaren.frulttreez.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvaren.frulttreez.utils.MyUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A bottom sheet with the share targets (WeChat, Moments, QQ, QZone) and a cancel row. Picking a
 * target closes it and hands the platform to the MyClickListener, which does the sharing.
 */
public class PopupShare extends PopupWindow {

    public interface MyClickListener {
        void share(SHARE_MEDIA media);
    }

    /**
     * Used both to build the views and, in showPopupWindow, to find the decor view the popup is
     * shown over.
     */
    private final Activity activity;
    /**
     * Not final and may stay null; in that case a tap on a target only closes the popup.
     */
    private MyClickListener myClickListener;

    public PopupShare(Activity activity) {
        super(activity);
        this.activity = activity;
        int pad = MyUtils.dip2px(activity, 15);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout targets = new LinearLayout(activity);
        targets.setPadding(0, pad, 0, pad);
        // Each target gets width 0 and weight 1, so the four share the row equally. The row has no
        // horizontal padding, so a 1080-pixel row gives 270 pixels to each.
        targets.addView(target("微信", SHARE_MEDIA.WEIXIN), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(target("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(target("QQ", SHARE_MEDIA.QQ), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(target("QQ空间", SHARE_MEDIA.QZONE), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(targets);

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(Color.parseColor("#333333"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Cancel only dismisses; it never calls the listener.
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key input, including back. Outside touchability,
        // together with the non-null background drawable set below, lets a tap outside the popup
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView target(String name, SHARE_MEDIA media) {
        TextView tv = new TextView(activity);
        tv.setText(name);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        int pad = MyUtils.dip2px(activity, 10);
        tv.setPadding(0, pad, 0, pad);
        tv.setOnClickListener(v -> {
            // The popup closes before the listener is told, matching the order ConfirmDialog uses.
            dismiss();
            if (myClickListener != null) {
                myClickListener.share(media);
            }
        });
        return tv;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /** Shows the sheet at the bottom of the activity's window. */
    public void showPopupWindow() {
        // Gravity.BOTTOM with zero offsets puts the sheet flush against the bottom edge of the
        // decor view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
