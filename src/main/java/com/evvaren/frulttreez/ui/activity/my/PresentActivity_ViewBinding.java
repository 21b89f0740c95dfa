/*
 * Binds the views of a PresentActivity to its fields and routes clicks on two of them to its
 * onViewClicked(View) handler. The constructor finds each view in the source hierarchy by resource
 * id, casts it to the field's declared type and stores it on the target. unbind reverses this by
 * clearing those fields and listeners. It can run only once, because a second call finds target
 * null and throws.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class PresentActivity_ViewBinding<T extends PresentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener after the target's own field has already
     * been nulled.
     */
    private View tvFruitFriendClickView;
    private View tvSurePresentClickView;

    @UiThread
    public PresentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // layout change that removes the view shows up at bind time.
        view = Utils.findRequiredView(source, R.id.tv_fruit_friend, "field 'tvFruitFriend' and method 'onViewClicked'");
        target.tvFruitFriend = Utils.castView(view, R.id.tv_fruit_friend, "field 'tvFruitFriend'", TextView.class);
        tvFruitFriendClickView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_present, "field 'tvSurePresent' and method 'onViewClicked'");
        target.tvSurePresent = Utils.castView(view, R.id.tv_sure_present, "field 'tvSurePresent'", TextView.class);
        tvSurePresentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFruitFriend = null;
        target.tvFruitCount = null;
        target.tvSurePresent = null;

        // Detaching the listeners drops the anonymous classes' reference to the target, so these
        // views no longer keep the activity reachable.
        tvFruitFriendClickView.setOnClickListener(null);
        tvFruitFriendClickView = null;
        tvSurePresentClickView.setOnClickListener(null);
        tvSurePresentClickView = null;

        this.target = null;
    }
}
