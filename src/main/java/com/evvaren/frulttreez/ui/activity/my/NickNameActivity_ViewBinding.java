/*
 * Binds NickNameActivity's nickname field. The constructor looks up et_nickname in source as an
 * EditText and stores it in target.etNickname; unbind clears that field and drops the target.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

/**
 * Binds the nickname field.
 */
public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNickname = null;

    this.target = null;
  }
}
