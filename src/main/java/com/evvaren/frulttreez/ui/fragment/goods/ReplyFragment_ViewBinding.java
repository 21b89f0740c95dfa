/*
 * Binds a ReplyFragment's reply field, commit text, top view and popup row by id. Clicks on the
 * commit text and on the top view go to the fragment's onViewClicked, where the view id picks the
 * action. Those two clickable views are kept so unbind can detach their listeners before it clears
 * the fragment's fields. unbind is allowed only once.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

/** ReplyFragment 的视图绑定 **/

public class ReplyFragment_ViewBinding<T extends ReplyFragment> implements Unbinder {
    protected T target;

    private View tvReplyCommitView;
    private View viewTopView;

    @UiThread
    public ReplyFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.etReplyEvalute = Utils.findRequiredViewAsType(view, R.id.et_reply_evalute, "field 'etReplyEvalute'", EditText.class);

        // Looked up as a plain View first so one reference serves both as the click target and,
        // after the cast, as the typed field.
        View _tv_reply_commit = Utils.findRequiredView(view, R.id.tv_reply_commit, "field 'tvReplyCommit' and method 'onViewClicked'");

        target.tvReplyCommit = Utils.castView(_tv_reply_commit, R.id.tv_reply_commit, "field 'tvReplyCommit'", TextView.class);

        tvReplyCommitView = _tv_reply_commit;

        // 提交回复
        _tv_reply_commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        View _view_top = Utils.findRequiredView(view, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");

        // No cast is needed, since the fragment declares this field as a plain View.
        target.viewTop = _view_top;

        viewTopView = _view_top;

        _view_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.llPop = Utils.findRequiredViewAsType(view, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because the first one set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.etReplyEvalute = null;
            target.tvReplyCommit = null;
            target.viewTop = null;
            target.llPop = null;

            // Listeners are removed as well as references dropped, so the views can no longer call
            // into a fragment whose view is gone.
            tvReplyCommitView.setOnClickListener(null);
            tvReplyCommitView = null;
            viewTopView.setOnClickListener(null);
            viewTopView = null;

            this.target = null;
        }
    }
}
