/*
 * Assigns the goods type list to the screen's lvType field; unbind nulls it and drops the target.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

/**
 * Binds the goods type list.
 */
public class GoodsTypeActivity_ViewBinding<T extends GoodsTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvType = null;

    this.target = null;
  }
}
