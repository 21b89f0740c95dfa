/*
 * Binds ParameterFragment's nine view fields to views in the inflated layout. It sends clicks on
 * the top strip and on the confirm view to the fragment's onClick. The two clickable views are
 * also kept here so unbind can remove their listeners. unbind then nulls every field and the
 * target, and a second call throws.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class ParameterFragment_ViewBinding<T extends ParameterFragment> implements Unbinder {
  /**
   * Null after unbind, which lets unbind reject being called again.
   */
  protected T target;

  /**
   * These hold the two clickable views so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View view2131231675;

  private View view2131231476;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or has the
   * wrong type, so a broken layout fails here.
   */
  @UiThread
  public ParameterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onClick'");
    // viewTop is declared as a plain View, so the looked-up view is stored without a cast.
    target.viewTop = view;
    view2131231675 = view;
    // The debouncing listener drops a click that arrives before a previous debounced click is
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsSeason = Utils.findRequiredViewAsType(source, R.id.tv_goods_season, "field 'tvGoodsSeason'", TextView.class);
    target.tvGoodsPack = Utils.findRequiredViewAsType(source, R.id.tv_goods_pack, "field 'tvGoodsPack'", TextView.class);
    target.tvGoodsOrganic = Utils.findRequiredViewAsType(source, R.id.tv_goods_organic, "field 'tvGoodsOrganic'", TextView.class);
    target.tvGoodsPlace = Utils.findRequiredViewAsType(source, R.id.tv_goods_place, "field 'tvGoodsPlace'", TextView.class);
    target.tvGoodsProvince = Utils.findRequiredViewAsType(source, R.id.tv_goods_province, "field 'tvGoodsProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_sure, "field 'tvGoodsSure' and method 'onClick'");
    target.tvGoodsSure = Utils.castView(view, R.id.tv_goods_sure, "field 'tvGoodsSure'", TextView.class);
    view2131231476 = view;
    // Routes to the same onClick as the top strip, and the fragment tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTop = null;
    target.viewTop = null;
    target.tvGoodsWeight = null;
    target.tvGoodsSeason = null;
    target.tvGoodsPack = null;
    target.tvGoodsOrganic = null;
    target.tvGoodsPlace = null;
    target.tvGoodsProvince = null;
    target.tvGoodsSure = null;

    // Removing the listeners cuts each view's reference to the listener that captures the
    // fragment.
    view2131231675.setOnClickListener(null);
    view2131231675 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;

    this.target = null;
  }
}
