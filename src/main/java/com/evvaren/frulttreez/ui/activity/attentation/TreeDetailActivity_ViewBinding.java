/*
 * Connects TreeDetailActivity to its layout. The constructor looks up thirteen views in source,
 * checks that each exists and has its field's type, and stores it in the activity. Six of them
 * also get a DebouncingOnClickListener that forwards to onViewClicked, and these six are kept in
 * the view fields so their listeners can be detached later. unbind clears the activity's fields
 * and those listeners and works only once per binding.
 */
package com.evvaren.frulttreez.ui.activity.attentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.youth.banner.Banner;

public class TreeDetailActivity_ViewBinding<T extends TreeDetailActivity> implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The six clickable views are held only so unbind can remove their listeners.
   */
  private View view2131231616;

  private View view2131231509;

  private View view2131231650;

  private View view2131231028;

  private View view2131231026;

  private View view2131231622;

  @UiThread
  public TreeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field and saved
    // for unbind.
    View view;
    target.treeBanner = Utils.findRequiredViewAsType(source, R.id.tree_banner, "field 'treeBanner'", Banner.class);
    target.tvTreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tree_title, "field 'tvTreeTitle'", TextView.class);
    target.tvTreePrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_price, "field 'tvTreePrice'", TextView.class);
    target.tvTreeKind = Utils.findRequiredViewAsType(source, R.id.tv_tree_kind, "field 'tvTreeKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tree_area, "field 'tvTreeArea' and method 'onViewClicked'");
    target.tvTreeArea = Utils.castView(view, R.id.tv_tree_area, "field 'tvTreeArea'", TextView.class);
    view2131231616 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on add should raise
    // the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step.
    target.tvTreeTime = Utils.findRequiredViewAsType(source, R.id.tv_tree_time, "field 'tvTreeTime'", TextView.class);
    target.tvTreeWeight = Utils.findRequiredViewAsType(source, R.id.tv_tree_weight, "field 'tvTreeWeight'", TextView.class);
    target.tvTreeDetail = Utils.findRequiredViewAsType(source, R.id.tv_tree_detail, "field 'tvTreeDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_claim, "field 'tvNowClaim' and method 'onViewClicked'");
    target.tvNowClaim = Utils.castView(view, R.id.tv_now_claim, "field 'tvNowClaim'", TextView.class);
    view2131231509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_year, "field 'tvTreeYear' and method 'onViewClicked'");
    target.tvTreeYear = Utils.castView(view, R.id.tv_tree_year, "field 'tvTreeYear'", TextView.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_reduce, "field 'ivTreeReduce' and method 'onViewClicked'");
    target.ivTreeReduce = Utils.castView(view, R.id.iv_tree_reduce, "field 'ivTreeReduce'", ImageView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_add, "field 'ivTreeAdd' and method 'onViewClicked'");
    target.ivTreeAdd = Utils.castView(view, R.id.iv_tree_add, "field 'ivTreeAdd'", ImageView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_count, "field 'tvTreeCount' and method 'onViewClicked'");
    target.tvTreeCount = Utils.castView(view, R.id.tv_tree_count, "field 'tvTreeCount'", TextView.class);
    view2131231622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Nulling the fields drops the activity's references to the views.
    target.treeBanner = null;
    target.tvTreeTitle = null;
    target.tvTreePrice = null;
    target.tvTreeKind = null;
    target.tvTreeArea = null;
    target.tvTreeTime = null;
    target.tvTreeWeight = null;
    target.tvTreeDetail = null;
    target.tvNowClaim = null;
    target.tvTreeYear = null;
    target.ivTreeReduce = null;
    target.ivTreeAdd = null;
    target.tvTreeCount = null;

    // Removing the listeners means the views no longer point back at the activity through target.
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231509.setOnClickListener(null);
    view2131231509 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231622.setOnClickListener(null);
    view2131231622 = null;

    this.target = null;
  }
}
