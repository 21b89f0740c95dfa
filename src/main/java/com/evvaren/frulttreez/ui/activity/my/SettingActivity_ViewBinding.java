/*
 * Wires SettingActivity's injected fields to views found under the source view. Four views
 * (password, feedback, logout and the cache row) forward clicks to the activity's single
 * onViewClicked(View), which branches on view id. The alert switch and the cache label are bound
 * as fields only. unbind reverses this: it nulls the fields, removes the four listeners and clears
 * target, so a repeat call throws.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the three below each hold one clicked view so unbind can remove its listener.
   * They are set in the constructor and nulled in unbind.
   */
  private View view2131231386;

  private View view2131231516;

  private View view2131230894;

  private View view2131231216;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both to fill the field and to attach the listener. If
    // the id is missing, findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", MyItemTextView.class);
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion' and method 'onViewClicked'");
    target.tvOpinion = Utils.castView(view, R.id.tv_opinion, "field 'tvOpinion'", MyItemTextView.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound with a type check but gets no click listener.
    target.swAlert = Utils.findRequiredViewAsType(source, R.id.sw_alert, "field 'swAlert'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.exit_login, "field 'exitLogin' and method 'onViewClicked'");
    target.exitLogin = Utils.castView(view, R.id.exit_login, "field 'exitLogin'", TextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // Only a click binding is made here. The target has no field for this row, so unbind has
    // nothing to null on the target for it.
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
    view2131231216 = view;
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
    // A null target means unbind already ran. Failing here avoids calling methods on the view
    // fields, which are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChangePassword = null;
    target.tvOpinion = null;
    target.swAlert = null;
    target.exitLogin = null;
    target.tvCache = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;

    this.target = null;
  }
}
