/*
 * Connects PayStyleActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each required view by id, stores it on the target, and attaches
 * a debouncing click listener that forwards to onViewClicked for the pay button and the three
 * method rows. It keeps its own references to the clickable views so unbind can detach those
 * listeners, null every target field and drop the target. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.evvaren.frulttreez.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class PayStyleActivity_ViewBinding<T extends PayStyleActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the row views have no matching field on the
   * activity.
   */
  private View tvPayClickView;

  private View llBalanceClickView;

  private View llAlipayClickView;

  private View llWechatClickView;

  @UiThread
  public PayStyleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has the wrong type.
    target.tvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_allMoney, "field 'tvPayAllMoney'", TextView.class);
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", ImageView.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", CheckBox.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", ImageView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", ImageView.class);
    // The pay view serves both as the tvPay field and as a click source, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate pay requests from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row views bind a click handler but no field; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so clearing twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayAllMoney = null;
    target.rbBalance = null;
    target.rbBank = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.tvPay = null;

    // Clearing each listener releases the anonymous listener's reference to the activity.
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    llBalanceClickView.setOnClickListener(null);
    llBalanceClickView = null;
    llAlipayClickView.setOnClickListener(null);
    llAlipayClickView = null;
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;

    this.target = null;
  }
}
