/*
 * Puts the views of a ForumDetailActivity layout into the activity's fields and sends taps on four
 * of them to its onViewClicked method. unbind later undoes all of this. The constructor finds each
 * view in the given source by its id. The four clickable views are also kept in this object's own
 * fields, so unbind can take their listeners off again. unbind may run only once after
 * construction, because it clears target and a second call then throws.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetailActivity_ViewBinding<T extends ForumDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks bindings that were already cleared.
   */
  protected T target;

  /**
   * Each of these View fields keeps one clickable view, so unbind can remove its listener after
   * the target's fields are nulled.
   */
  private View view2131231482;

  private View view2131230975;

  private View view2131230977;

  private View view2131230931;

  @UiThread
  public ForumDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvForumTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_title, "field 'tvForumTitle'", TextView.class);
    target.tvForumTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_time, "field 'tvForumTime'", TextView.class);
    target.lvForumEvalute = Utils.findRequiredViewAsType(source, R.id.lv_forum_evalute, "field 'lvForumEvalute'", RecyclerView.class);
    target.smartForumDetail = Utils.findRequiredViewAsType(source, R.id.smart_forum_detail, "field 'smartForumDetail'", SmartRefreshLayout.class);
    // The view is found and cast in two steps because the same View is needed both for the target
    // field and for the listener; the description text names the field and the method for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_input_evalute, "field 'tvInputEvalute' and method 'onViewClicked'");
    target.tvInputEvalute = Utils.castView(view, R.id.tv_input_evalute, "field 'tvInputEvalute'", TextView.class);
    view2131231482 = view;
    // A debouncing listener drops taps that come in quick succession, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so onViewClicked must tell them apart by the id of the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_evalute, "field 'ivForumEvalute' and method 'onViewClicked'");
    target.ivForumEvalute = Utils.castView(view, R.id.iv_forum_evalute, "field 'ivForumEvalute'", ImageView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_praise, "field 'ivForumPraise' and method 'onViewClicked'");
    target.ivForumPraise = Utils.castView(view, R.id.iv_forum_praise, "field 'ivForumPraise'", ImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_forum_share, "field 'icForumShare' and method 'onViewClicked'");
    target.icForumShare = Utils.castView(view, R.id.ic_forum_share, "field 'icForumShare'", ImageView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForumContent = Utils.findRequiredViewAsType(source, R.id.tv_forum_content, "field 'tvForumContent'", TextView.class);
    target.llForumImg = Utils.findRequiredViewAsType(source, R.id.ll_forum_img, "field 'llForumImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity stop holding views once its layout is gone.
    target.tvForumTitle = null;
    target.tvForumTime = null;
    target.lvForumEvalute = null;
    target.smartForumDetail = null;
    target.tvInputEvalute = null;
    target.ivForumEvalute = null;
    target.ivForumPraise = null;
    target.icForumShare = null;
    target.tvForumContent = null;
    target.llForumImg = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture target.
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;

    this.target = null;
  }
}
