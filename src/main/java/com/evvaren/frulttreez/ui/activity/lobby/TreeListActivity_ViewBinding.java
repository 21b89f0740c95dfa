/*
 * Binds TreeListActivity's list and refresh layout with Butter Knife. The constructor looks both
 * up by id in the source view and assigns them to the activity, and unbind sets them back to null
 * and drops the target.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeListActivity_ViewBinding<T extends TreeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TreeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'lvTree'", RecyclerView.class);
    target.smartTree = Utils.findRequiredViewAsType(source, R.id.smart_tree, "field 'smartTree'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTree = null;
    target.smartTree = null;

    this.target = null;
  }
}
