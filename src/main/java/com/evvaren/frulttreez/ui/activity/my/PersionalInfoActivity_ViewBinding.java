/*
 * Connects PersionalInfoActivity's five views. Debounced clicks on the avatar, nickname, sex and
 * confirm views go to a single onViewClicked(View), which tells them apart by id. The constructor
 * fails fast when an id is missing or has the wrong type. unbind clears the fields, removes the
 * four click listeners and finally clears target, so a second unbind throws.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

public class PersionalInfoActivity_ViewBinding<T extends PersionalInfoActivity> implements Unbinder {
    protected T target;

    /**
     * One field per clickable view, held only so unbind can detach its listener. tvPhone has no
     * such field because it gets no listener.
     */
    private View view2131230989;
    private View view2131231507;
    private View view2131231584;
    private View view2131231390;

    @UiThread
    public PersionalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once and cast to its field's type. Its listener passes
        // the tapped view p0 on, so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ShapeImageView.class);
        view2131230989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", MyItemTextView.class);
        view2131231507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", MyItemTextView.class);
        view2131231584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131231390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvPhone only shows text, so it is bound without a click listener.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", MyItemTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivImage = null;
        target.tvNickname = null;
        target.tvSex = null;
        target.tvConfirm = null;
        target.tvPhone = null;

        // Listeners are removed through the stored views because the target fields are already
        // null at this point.
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131231507.setOnClickListener(null);
        view2131231507 = null;
        view2131231584.setOnClickListener(null);
        view2131231584 = null;
        view2131231390.setOnClickListener(null);
        view2131231390 = null;

        this.target = null;
    }
}
