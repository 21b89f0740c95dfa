/*
 * Wires BalanceActivity's back, recharge, withdraw and bill views to fields and routes their
 * clicks to the activity's onViewClicked(View), which dispatches by id. The balance label is bound
 * as a field only. unbind nulls the five fields, removes the four listeners and clears target, so
 * calling it twice throws.
 */
package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the three below each hold one clicked view only so unbind can remove its
   * listener.
   */
  private View view2131230959;

  private View view2131231415;

  private View view2131231657;

  private View view2131231372;

  @UiThread
  public BalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The text names the field and the handler so
    // the error says what was expected.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_excharge, "field 'tvExcharge' and method 'onViewClicked'");
    target.tvExcharge = Utils.castView(view, R.id.tv_excharge, "field 'tvExcharge'", TextView.class);
    view2131231415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance label gets no listener, so no view is saved for it.
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows unbind already ran. The check fails before any nulled view field is
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvExcharge = null;
    target.tvWithdraw = null;
    target.tvBill = null;
    target.tvBalanceMoney = null;

    // Each listener is removed before its reference is dropped, so no click can reach the released
    // activity.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;

    this.target = null;
  }
}
