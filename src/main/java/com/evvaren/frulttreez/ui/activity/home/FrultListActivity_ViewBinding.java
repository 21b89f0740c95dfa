/*
 * Assigns the list, refresh layout, sort bar and category tabs to the screen's fields. It also
 * gives each of the three sort buttons a listener that forwards to onViewClicked. unbind nulls
 * every field, detaches those listeners and drops the target, so it may run only once.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the goods list, its refresh layout, the sort bar and the category tabs; the three sort
 * buttons go to onViewClicked.
 */
public class FrultListActivity_ViewBinding<T extends FrultListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View tvSortSynthesisView;
  private View tvSortPriceView;
  private View tvSortSellView;

  @UiThread
  public FrultListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each button; the same view is stored on the screen and given the listener.
    View view;
    target.lvFrult = Utils.findRequiredViewAsType(source, R.id.lv_frult, "field 'lvFrult'", RecyclerView.class);
    target.smartFrult = Utils.findRequiredViewAsType(source, R.id.smart_frult, "field 'smartFrult'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_synthesis, "field 'tvSortSynthesis' and method 'onViewClicked'");
    target.tvSortSynthesis = Utils.castView(view, R.id.tv_sort_synthesis, "field 'tvSortSynthesis'", TextView.class);
    tvSortSynthesisView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onViewClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    tvSortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sell, "field 'tvSortSell' and method 'onViewClicked'");
    target.tvSortSell = Utils.castView(view, R.id.tv_sort_sell, "field 'tvSortSell'", TextView.class);
    tvSortSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFrult = null;
    target.smartFrult = null;
    target.tvSortSynthesis = null;
    target.tvSortPrice = null;
    target.tvSortSell = null;
    target.llSort = null;
    target.tabType = null;

    // Each listener captures target, so removing it keeps the views from holding the screen after
    // unbinding.
    tvSortSynthesisView.setOnClickListener(null);
    tvSortSynthesisView = null;
    tvSortPriceView.setOnClickListener(null);
    tvSortPriceView = null;
    tvSortSellView.setOnClickListener(null);
    tvSortSellView = null;

    this.target = null;
  }
}
