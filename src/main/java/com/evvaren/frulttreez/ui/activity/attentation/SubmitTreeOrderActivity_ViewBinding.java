/*
 * Connects SubmitTreeOrderActivity's annotated fields to the views of the inflated order layout
 * and routes taps on four of them to onViewClicked. The constructor looks up each required view by
 * id; read-only views are only stored on the target, while the invoice, remark, payment-method and
 * submit views are also cast, kept here and given a debouncing click listener. unbind undoes all
 * of this in one pass: it nulls every target field, removes the four listeners and drops the
 * target, so it may run only once.
 */
package com.evvaren.frulttreez.ui.activity.attentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

public class SubmitTreeOrderActivity_ViewBinding<T extends SubmitTreeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener it set; each of the four clickable views has one such
   * reference.
   */
  private View tvInvoiceClickView;

  private View tvRemarkClickView;

  private View tvPayStyleClickView;

  private View tvTreeSubmitClickView;

  @UiThread
  public SubmitTreeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view is not the requested type, so a layout change fails at bind time.
    target.tvTreeBuyLogo = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_logo, "field 'tvTreeBuyLogo'", ShapeImageView.class);
    target.tvTreeBuyName = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_name, "field 'tvTreeBuyName'", TextView.class);
    target.tvTreeBuyArea = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_area, "field 'tvTreeBuyArea'", TextView.class);
    target.tvTreeBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_price, "field 'tvTreeBuyPrice'", TextView.class);
    target.tvTreeBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_count, "field 'tvTreeBuyCount'", TextView.class);
    target.tvTreeAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_allmoney, "field 'tvTreeAllmoney'", TextView.class);
    target.tvTreeOrderName = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_name, "field 'tvTreeOrderName'", EditText.class);
    target.tvTreeOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_phone, "field 'tvTreeOrderPhone'", EditText.class);
    // One lookup serves both roles: the view becomes the tvInvoice field and a click source, and
    // the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", MyItemTextView.class);
    tvInvoiceClickView = view;
    // The debouncing listener drops rapid repeat taps; every clickable view forwards the tapped
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", MyItemTextView.class);
    tvRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle' and method 'onViewClicked'");
    target.tvPayStyle = Utils.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'", MyItemTextView.class);
    tvPayStyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order total view is display-only, so it gets a field and no listener.
    target.tvTreeOrderAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_allmoney, "field 'tvTreeOrderAllmoney'", TextView.class);
    // The submit button is wired like the others; the debounce limits duplicate order creation
    // from a double tap.
    view = Utils.findRequiredView(source, R.id.tv_tree_submit_order, "field 'tvTreeSubmitOrder' and method 'onViewClicked'");
    target.tvTreeSubmitOrder = Utils.castView(view, R.id.tv_tree_submit_order, "field 'tvTreeSubmitOrder'", TextView.class);
    tvTreeSubmitClickView = view;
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
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released after unbind.
    target.tvTreeBuyLogo = null;
    target.tvTreeBuyName = null;
    target.tvTreeBuyArea = null;
    target.tvTreeBuyPrice = null;
    target.tvTreeBuyCount = null;
    target.tvTreeAllmoney = null;
    target.tvTreeOrderName = null;
    target.tvTreeOrderPhone = null;
    target.tvInvoice = null;
    target.tvRemark = null;
    target.tvPayStyle = null;
    target.tvTreeOrderAllmoney = null;
    target.tvTreeSubmitOrder = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored view is cleared.
    tvInvoiceClickView.setOnClickListener(null);
    tvInvoiceClickView = null;
    tvRemarkClickView.setOnClickListener(null);
    tvRemarkClickView = null;
    tvPayStyleClickView.setOnClickListener(null);
    tvPayStyleClickView = null;
    tvTreeSubmitClickView.setOnClickListener(null);
    tvTreeSubmitClickView = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
