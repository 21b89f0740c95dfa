/*
 * Binds SureOrderActivity's views and routes its clicks. The constructor looks up each view by id,
 * stores it in the activity's field and, for the seven clickable views, attaches a listener that
 * forwards to onViewClicked. unbind clears those fields and listeners and may run only once,
 * because it nulls target at the end.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;

public class SureOrderActivity_ViewBinding<T extends SureOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener after the activity's
   * fields are cleared.
   */
  private View view2131231602;

  private View view2131231520;

  private View view2131231522;

  private View view2131231525;

  private View view2131231519;

  private View view2131231538;

  private View view2131231222;

  /**
   * Must run on the UI thread because it looks up views and sets listeners on them.
   */
  @UiThread
  public SureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    // These rows are fetched as plain views first so the same object can be stored both as the
    // field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_order_delivery, "field 'tvOrderDelivery' and method 'onViewClicked'");
    target.tvOrderDelivery = Utils.castView(view, R.id.tv_order_delivery, "field 'tvOrderDelivery'", MyItemTextView.class);
    view2131231520 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_coupon, "field 'tvOrderCoupon' and method 'onViewClicked'");
    target.tvOrderCoupon = Utils.castView(view, R.id.tv_order_coupon, "field 'tvOrderCoupon'", MyItemTextView.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_money, "field 'tvGoodsAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_invoice, "field 'tvOrderInvoice' and method 'onViewClicked'");
    target.tvOrderInvoice = Utils.castView(view, R.id.tv_order_invoice, "field 'tvOrderInvoice'", MyItemTextView.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_remark, "field 'tvOrderRemark' and method 'onViewClicked'");
    target.tvOrderRemark = Utils.castView(view, R.id.tv_order_remark, "field 'tvOrderRemark'", MyItemTextView.class);
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle' and method 'onViewClicked'");
    target.tvPayStyle = Utils.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'", MyItemTextView.class);
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // The submit button is wired the same way, so repeated fast taps do not start several create
    // requests.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row forwards to onViewClicked, which opens AddressActivity.
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvAddressUsername = null;
    target.tvAddressPhone = null;
    target.tvAddressAddress = null;
    target.lvGoods = null;
    target.tvOrderDelivery = null;
    target.tvOrderCoupon = null;
    target.tvGoodsAllMoney = null;
    target.tvOrderInvoice = null;
    target.tvOrderRemark = null;
    target.tvPayStyle = null;
    target.tvAllMoney = null;
    target.tvSubmitOrder = null;
    target.rlSelectAddress = null;

    // Detaching the listeners stops the views from keeping a reference to target through the click
    // callbacks.
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;

    // Nulling target marks the bindings as cleared, which is what the check at the start of unbind
    // tests.
    this.target = null;
  }
}
