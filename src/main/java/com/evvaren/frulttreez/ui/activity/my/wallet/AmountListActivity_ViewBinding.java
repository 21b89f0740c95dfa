/*
 * Wires AmountListActivity's logo, type, number, unbind-button and account-row fields to views
 * under the source view. Only the unbind button gets a click binding here, and it calls the
 * no-argument onViewClicked. unbind nulls all five fields, removes that one listener and clears
 * target, so a repeat call throws.
 */
package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class AmountListActivity_ViewBinding<T extends AmountListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the unbind button so its listener can be removed in unbind.
   */
  private View view2131231652;

  @UiThread
  public AmountListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAmountLogo = Utils.findRequiredViewAsType(source, R.id.iv_amount_logo, "field 'ivAmountLogo'", ImageView.class);
    target.tvAmountType = Utils.findRequiredViewAsType(source, R.id.tv_amount_type, "field 'tvAmountType'", TextView.class);
    target.tvAmountNo = Utils.findRequiredViewAsType(source, R.id.tv_amount_no, "field 'tvAmountNo'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. The text names both the field and the handler
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // The account row is bound as a field with no listener. The activity attaches its click
    // listener only after the account list loads.
    target.bindAmount = Utils.findRequiredViewAsType(source, R.id.bind_amount, "field 'bindAmount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared. The check stops a second unbind
    // before it touches the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAmountLogo = null;
    target.tvAmountType = null;
    target.tvAmountNo = null;
    target.tvUnbind = null;
    target.bindAmount = null;

    view2131231652.setOnClickListener(null);
    view2131231652 = null;

    this.target = null;
  }
}
