/*
 * Binds TreeActivity's tree list. The constructor looks up lv_tree in source as a RecyclerView and
 * stores it in target.lvTree; unbind clears that field and drops the target.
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
 * Binds the list of trees to claim.
 */
public class TreeActivity_ViewBinding<T extends TreeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TreeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'lvTree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTree = null;

    this.target = null;
  }
}
