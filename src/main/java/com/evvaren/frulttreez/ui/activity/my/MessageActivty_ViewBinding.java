/*
 * Attaches the two views of the message screen to MessageActivty's fields and detaches them again.
 * The constructor looks up each id in source and fails when a view is missing or has the wrong
 * type. unbind nulls the fields and then target, so a second unbind throws.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivty_ViewBinding<T extends MessageActivty> implements Unbinder {
    protected T target;

    @UiThread
    public MessageActivty_ViewBinding(T target, View source) {
        this.target = target;

        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
        target.smartMessage = Utils.findRequiredViewAsType(source, R.id.smart_message, "field 'smartMessage'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.lvMessage = null;
        target.smartMessage = null;

        this.target = null;
    }
}
