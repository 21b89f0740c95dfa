/*
 * Connects OpinionFeedbackActivity's text field, counter and submit button, and routes debounced
 * clicks on the button to onViewClicked. unbind undoes this in order: first the fields, then the
 * click listener, then target. The null target makes a second unbind throw.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class OpinionFeedbackActivity_ViewBinding<T extends OpinionFeedbackActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the submit button so unbind can remove its click listener after the target's field has
     * been cleared.
     */
    private View view2131230784;

    @UiThread
    public OpinionFeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
        target.idCount = Utils.findRequiredViewAsType(source, R.id.id_count, "field 'idCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131230784 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
        // fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.editOpinion = null;
        target.idCount = null;
        target.btSubmit = null;

        view2131230784.setOnClickListener(null);
        view2131230784 = null;

        this.target = null;
    }
}
