/*
 * Wires SendActivity's address text, count input and confirm button to views found under the
 * source view, and sends clicks on the address and confirm views to the activity's one
 * onViewClicked(View) handler, which tells them apart by id. The constructor fills the target's
 * fields and attaches listeners. unbind nulls those fields, removes both listeners and clears
 * target, so a second unbind throws.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class SendActivity_ViewBinding<T extends SendActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm view only so unbind can remove the click listener set on it.
   */
  private View view2131231606;

  /**
   * Holds the address view only so unbind can remove its click listener.
   */
  private View view2131231578;

  @UiThread
  public SendActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source has no view with this id. The text names the field and
    // the handler so that error shows what was expected.
    view = Utils.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress' and method 'onViewClicked'");
    target.tvSendAddress = Utils.castView(view, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count input gets no click listener, so it needs no saved view for unbind.
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_send, "field 'tvSureSend' and method 'onViewClicked'");
    target.tvSureSend = Utils.castView(view, R.id.tv_sure_send, "field 'tvSureSend'", TextView.class);
    view2131231606 = view;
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
    // A null target means the bindings were already released. The check fails fast instead of
    // calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSendAddress = null;
    target.tvSendCount = null;
    target.tvSureSend = null;

    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231606.setOnClickListener(null);
    view2131231606 = null;

    this.target = null;
  }
}
