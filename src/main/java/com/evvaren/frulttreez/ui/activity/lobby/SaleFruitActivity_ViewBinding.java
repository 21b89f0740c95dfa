/*
 * Binds the sale screen's views into a SaleFruitActivity with Butter Knife. The constructor looks
 * up five views by id in the given source view and stores them in the activity's fields. unbind
 * sets those fields back to null and drops the target, and it throws if it is called a second
 * time.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class SaleFruitActivity_ViewBinding<T extends SaleFruitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaleFruitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFruitSize = Utils.findRequiredViewAsType(source, R.id.tv_fruit_size, "field 'tvFruitSize'", TextView.class);
    target.tvFruitPrice = Utils.findRequiredViewAsType(source, R.id.tv_fruit_price, "field 'tvFruitPrice'", TextView.class);
    // tvFruitCount is bound as an EditText, so the field it fills must be declared with a type
    // that an EditText can be assigned to.
    target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", EditText.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvSureSale = Utils.findRequiredViewAsType(source, R.id.tv_sure_sale, "field 'tvSureSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFruitSize = null;
    target.tvFruitPrice = null;
    target.tvFruitCount = null;
    target.tvSaleMoney = null;
    target.tvSureSale = null;

    this.target = null;
  }
}
