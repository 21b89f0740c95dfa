/*
 * Connects ForgetActivity's view fields to the inflated layout and wires its two clickable views
 * to onViewClicked. The constructor looks up each view by id in source and assigns it to the
 * matching target field. The code label and the submit button also get DebouncingOnClickListener
 * wrappers, and those two views are kept in the private fields so unbind can detach them. unbind
 * nulls every target field and listener and then the target itself, so a second call throws
 * IllegalStateException.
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

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  private View view2131231454;

  private View view2131230790;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // When the id is absent or the view has the wrong type, this throws with the quoted field name
    // in the message instead of leaving the field null.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231454 = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // processed, then forwards the view to the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPassword = null;
    target.etAgainPassword = null;
    target.btnForget = null;
    target.tvUserAgreement = null;

    // Listeners are removed from the stored views before the references are dropped, so those
    // views no longer call into the activity.
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;

    this.target = null;
  }
}
