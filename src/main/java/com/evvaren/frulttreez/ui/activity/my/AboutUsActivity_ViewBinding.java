/*
 * Wires AboutUsActivity's views with Butter Knife. The constructor finds four views by id and
 * casts the two clickable rows to MyItemTextView. It gives both rows a DebouncingOnClickListener
 * that forwards the clicked view to onViewClicked. Both clickable views are kept in fields so that
 * unbind can remove their listeners after it nulls the activity's fields. unbind throws if it is
 * run a second time.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View view2131231656;

  private View view2131231358;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    // findRequiredView and castView are split so that the same view is both assigned to the field
    // and remembered for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", MyItemTextView.class);
    view2131231656 = view;
    // The debouncing listener lets Butter Knife drop taps that come too close together, so a rapid
    // double tap does not start two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", MyItemTextView.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.versionName = null;
    target.tvVersion = null;
    target.tvAgreement = null;

    // Clearing the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;

    this.target = null;
  }
}
