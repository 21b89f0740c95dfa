/*
 * Wires a RemarkFragment to its inflated layout. The constructor looks up the close icon, the
 * remark text field, the commit text and the popup container by id and stores them in the
 * fragment's fields. Clicks on the close icon and on the commit text both go to the fragment's
 * onViewClicked. Those two clickable views are also kept here so unbind can detach their
 * listeners; unbind clears every field it set and may run only once.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

/** RemarkFragment 的视图绑定 **/

public class RemarkFragment_ViewBinding<T extends RemarkFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener; the fragment's own field is nulled separately.
     */
    private View ivCloseView;
    private View tvRemarkCommitView;

    @UiThread
    public RemarkFragment_ViewBinding(T target, View view) {
        this.target = target;

        // The lookup throws an exception naming this field and method if the layout lacks the id,
        // so the layout and the fragment must agree on ids.
        View _iv_close = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(_iv_close, R.id.iv_close, "field 'ivClose'", ImageView.class);

        ivCloseView = _iv_close;

        _iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.etRemark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'etRemark'", EditText.class);

        View _tv_remark_commit = Utils.findRequiredView(view, R.id.tv_remark_commit, "field 'tvRemarkCommit' and method 'onViewClicked'");
        target.tvRemarkCommit = Utils.castView(_tv_remark_commit, R.id.tv_remark_commit, "field 'tvRemarkCommit'", TextView.class);

        tvRemarkCommitView = _tv_remark_commit;

        _tv_remark_commit.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind throws instead of silently passing, because target is set to null at the
        // end of the first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivClose = null;
            target.etRemark = null;
            target.tvRemarkCommit = null;
            target.llPop = null;

            ivCloseView.setOnClickListener(null);
            ivCloseView = null;
            tvRemarkCommitView.setOnClickListener(null);
            tvRemarkCommitView = null;

            this.target = null;
        }
    }
}
