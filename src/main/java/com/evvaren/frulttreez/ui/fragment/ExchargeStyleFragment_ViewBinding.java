/*
 * Binds ExchargeStyleFragment's six view fields to a layout and sends clicks on four of them to
 * onViewClicked through DebouncingOnClickListener. The clickable views are also kept in fields so
 * unbind can remove exactly those listeners. unbind nulls the fragment's fields and the listeners,
 * and it can be called only once.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class ExchargeStyleFragment_ViewBinding<T extends ExchargeStyleFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener on the same view.
   */
  private View view2131231675;

  private View view2131231659;

  private View view2131231658;

  private View view2131231660;

  @UiThread
  public ExchargeStyleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    // viewLine and viewTop are plain View fields, so no cast is needed and any view type with that
    // id binds.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    target.viewTop = view;
    view2131231675 = view;
    // Debouncing suppresses rapid repeated taps, so one choice can't post two PayTypeBus events
    // before the dialog closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_bank, "field 'tvWithdrawBank' and method 'onViewClicked'");
    target.tvWithdrawBank = Utils.castView(view, R.id.tv_withdraw_bank, "field 'tvWithdrawBank'", TextView.class);
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_alipay, "field 'tvWithdrawAlipay' and method 'onViewClicked'");
    target.tvWithdrawAlipay = Utils.castView(view, R.id.tv_withdraw_alipay, "field 'tvWithdrawAlipay'", TextView.class);
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
    target.tvWithdrawWechat = Utils.castView(view, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat'", TextView.class);
    view2131231660 = view;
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
    // A binding that was already cleared throws rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvStyle = null;
    target.viewLine = null;
    target.viewTop = null;
    target.tvWithdrawBank = null;
    target.tvWithdrawAlipay = null;
    target.tvWithdrawWechat = null;

    // Removing the listeners leaves the views with no reference to the fragment once unbound.
    view2131231675.setOnClickListener(null);
    view2131231675 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;

    // Setting target to null is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
