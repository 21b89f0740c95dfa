/*
 * Binds the four views of a ScoreActivity to its fields. Only the score-detail view is wired for
 * clicks, and it calls the no-argument onViewClicked. The constructor resolves each id and casts
 * the view. unbind nulls the fields, detaches the one listener, and throws if it is called again.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreActivity_ViewBinding<T extends ScoreActivity> implements Unbinder {
    protected T target;

    private View tvScoreDetailClickView;

    @UiThread
    public ScoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
        target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
        tvScoreDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's handler takes no parameters.
                target.onViewClicked();
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // The list and the refresh layout are bound by type only, with no listeners here;
        // ScoreActivity configures them in initView.
        target.lvExchange = Utils.findRequiredViewAsType(source, R.id.lv_exchange, "field 'lvExchange'", RecyclerView.class);
        target.smartExcharge = Utils.findRequiredViewAsType(source, R.id.smart_excharge, "field 'smartExcharge'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, when the stored click view would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvScoreDetail = null;
        target.tvScore = null;
        target.lvExchange = null;
        target.smartExcharge = null;

        tvScoreDetailClickView.setOnClickListener(null);
        tvScoreDetailClickView = null;

        this.target = null;
    }
}
