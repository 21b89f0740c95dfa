/*
 * Binds InvoiceFragment's eight view fields to views found in the inflated layout. It routes
 * clicks on the close icon and on the confirm view to the fragment's onViewClicked. Those two
 * clickable views are also held here so that unbind can detach their listeners. unbind then nulls
 * every field and the target, and calling it a second time throws.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class InvoiceFragment_ViewBinding<T extends InvoiceFragment> implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * These two fields keep the clickable views after the fragment's fields are cleared, so unbind
   * can still reach them to remove the listeners.
   */
  private View view2131230967;

  private View view2131231485;

  /**
   * Must run on the UI thread. Every lookup throws if the id is missing or the view is not of the
   * requested type, so binding fails at once rather than leaving a null field.
   */
  @UiThread
  public InvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230967 = view;
    // The debouncing listener ignores a click that arrives before a previous debounced click has
    // finished, so a double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
    target.rgInvoiceRise = Utils.findRequiredViewAsType(source, R.id.rg_invoice_rise, "field 'rgInvoiceRise'", RadioGroup.class);
    target.etInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'etInvoiceName'", EditText.class);
    target.etInvoiceUnit = Utils.findRequiredViewAsType(source, R.id.et_invoice_unit, "field 'etInvoiceUnit'", EditText.class);
    target.rgInvoiceContent = Utils.findRequiredViewAsType(source, R.id.rg_invoice_content, "field 'rgInvoiceContent'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_sure, "field 'tvInvoiceSure' and method 'onViewClicked'");
    target.tvInvoiceSure = Utils.castView(view, R.id.tv_invoice_sure, "field 'tvInvoiceSure'", TextView.class);
    view2131231485 = view;
    // Same handler as the close icon. The fragment's switch on the view id decides what each click
    // does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.rgInvoiceType = null;
    target.rgInvoiceRise = null;
    target.etInvoiceName = null;
    target.etInvoiceUnit = null;
    target.rgInvoiceContent = null;
    target.tvInvoiceSure = null;
    target.llPop = null;

    // Detaching each listener drops the view's reference to the listener, which captures the
    // fragment.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;

    this.target = null;
  }
}
