/*
 * Binds FruitSizeActivity's size list. The constructor looks up lv_size in source as a
 * RecyclerView and stores it in target.lvSize; unbind clears that field and drops the target.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

/**
 * Binds the size list.
 */
public class FruitSizeActivity_ViewBinding<T extends FruitSizeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FruitSizeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvSize = Utils.findRequiredViewAsType(source, R.id.lv_size, "field 'lvSize'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSize = null;

    this.target = null;
  }
}
