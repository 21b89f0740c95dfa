/*
 * Connects FruitDetailActivity's ten view fields to the inflated layout and routes the present,
 * send and sale buttons to onViewClicked. The constructor resolves each id in source, checks its
 * type and assigns it to the target. For the three buttons it also stores the view in a private
 * field and installs a DebouncingOnClickListener that forwards the click. unbind reverses this: it
 * clears the target fields, detaches the three listeners through the stored views, and finally
 * drops target, so calling it again throws IllegalStateException.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

public class FruitDetailActivity_ViewBinding<T extends FruitDetailActivity> implements Unbinder {
  protected T target;

  private View view2131231445;

  private View view2131231449;

  private View view2131231447;

  @UiThread
  public FruitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message, so the layout must contain every bound id.
    target.ivFruitLogo = Utils.findRequiredViewAsType(source, R.id.iv_fruit_logo, "field 'ivFruitLogo'", ShapeImageView.class);
    target.tvFruitName = Utils.findRequiredViewAsType(source, R.id.tv_fruit_name, "field 'tvFruitName'", TextView.class);
    target.tvFruitContent = Utils.findRequiredViewAsType(source, R.id.tv_fruit_content, "field 'tvFruitContent'", TextView.class);
    target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", TextView.class);
    target.tvFruitTime = Utils.findRequiredViewAsType(source, R.id.tv_fruit_time, "field 'tvFruitTime'", MyItemTextView.class);
    // findRequiredView followed by castView keeps the raw view at hand, both for installing the
    // listener and for the stored reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_fruit_present, "field 'tvFruitPresent' and method 'onViewClicked'");
    target.tvFruitPresent = Utils.castView(view, R.id.tv_fruit_present, "field 'tvFruitPresent'", TextView.class);
    view2131231445 = view;
    // Every listener calls the same onViewClicked, which branches on the view id. Debouncing drops
    // a repeat click that arrives before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruit_send, "field 'tvFruitSend' and method 'onViewClicked'");
    target.tvFruitSend = Utils.castView(view, R.id.tv_fruit_send, "field 'tvFruitSend'", TextView.class);
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruit_sale, "field 'tvFruitSale' and method 'onViewClicked'");
    target.tvFruitSale = Utils.castView(view, R.id.tv_fruit_sale, "field 'tvFruitSale'", TextView.class);
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are bound without listeners; the activity sets their adapters itself.
    target.lvSale = Utils.findRequiredViewAsType(source, R.id.lv_sale, "field 'lvSale'", RecyclerView.class);
    target.lvSend = Utils.findRequiredViewAsType(source, R.id.lv_send, "field 'lvSend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFruitLogo = null;
    target.tvFruitName = null;
    target.tvFruitContent = null;
    target.tvFruitCount = null;
    target.tvFruitTime = null;
    target.tvFruitPresent = null;
    target.tvFruitSend = null;
    target.tvFruitSale = null;
    target.lvSale = null;
    target.lvSend = null;

    // Clearing the listeners on the stored views keeps them from calling into the activity after
    // unbind.
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;

    this.target = null;
  }
}
