/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor finds each view by
 * id under the source view, casts it to the field's type and stores it on the target. For nine
 * clickable views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, and it keeps each of those views in its own field. unbind undoes all of
 * this in one pass: it clears each of the 21 target fields, removes the nine listeners and drops
 * the target. A second unbind call throws.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Used through ButterKnife's Unbinder interface: the constructor binds, and one later unbind call
 * releases everything it bound.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null as the last step of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these nine View fields keeps a clickable view so unbind can remove its listener even
   * after the matching field on the target has been cleared.
   */
  private View tvSelectCityView;

  private View tvSearchNameView;

  private View tvMessageView;

  private View tvMoodsRecommendView;

  private View tvNewKindView;

  private View tvBenkoRecommendView;

  private View tvTreeForumView;

  private View tvPoultryClaimView;

  private View tvSelectMoreView;

  /**
   * Must run on the main thread after the layout is inflated; any id listed below that is absent
   * from source makes binding fail at once instead of leaving a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up, cast, remembered and given
    // a listener before being reassigned to the next one.
    View view;
    // The description string names the field and the click method, so the failure raised for a
    // missing id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    // castView checks the found view against TextView, so a layout that puts a different widget
    // under this id fails here rather than at first use.
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    tvSelectCityView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call the same method with the tapped view, so the fragment must tell
        // them apart by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName' and method 'onViewClicked'");
    target.tvSearchName = Utils.castView(view, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    tvSearchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step; with no listener to remove
    // later, no reference to them is kept here.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_moods_recommend, "field 'tvMoodsRecommend' and method 'onViewClicked'");
    target.tvMoodsRecommend = Utils.castView(view, R.id.tv_moods_recommend, "field 'tvMoodsRecommend'", TextView.class);
    tvMoodsRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_kind, "field 'tvNewKind' and method 'onViewClicked'");
    target.tvNewKind = Utils.castView(view, R.id.tv_new_kind, "field 'tvNewKind'", TextView.class);
    tvNewKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benko_recommend, "field 'tvBenkoRecommend' and method 'onViewClicked'");
    target.tvBenkoRecommend = Utils.castView(view, R.id.tv_benko_recommend, "field 'tvBenkoRecommend'", TextView.class);
    tvBenkoRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_forum, "field 'tvTreeForum' and method 'onViewClicked'");
    target.tvTreeForum = Utils.castView(view, R.id.tv_tree_forum, "field 'tvTreeForum'", TextView.class);
    tvTreeForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poultry_claim, "field 'tvPoultryClaim' and method 'onViewClicked'");
    target.tvPoultryClaim = Utils.castView(view, R.id.tv_poultry_claim, "field 'tvPoultryClaim'", TextView.class);
    tvPoultryClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivHomeTree = Utils.findRequiredViewAsType(source, R.id.iv_home_tree, "field 'ivHomeTree'", ImageView.class);
    target.tvActivityStart = Utils.findRequiredViewAsType(source, R.id.tv_activity_start, "field 'tvActivityStart'", TextView.class);
    target.tvTreePrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_price, "field 'tvTreePrice'", TextView.class);
    // tvSelectMore is the ninth and last view that gets a listener; the remaining bindings are
    // plain lookups.
    view = Utils.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore' and method 'onViewClicked'");
    target.tvSelectMore = Utils.castView(view, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
    tvSelectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.hllTree = Utils.findRequiredViewAsType(source, R.id.hll_tree, "field 'hllTree'", LinearLayout.class);
    // The three shop images must be ShapeImageView in the layout, not plain ImageView, or the type
    // check fails.
    target.ivShopOne = Utils.findRequiredViewAsType(source, R.id.iv_shop_one, "field 'ivShopOne'", ShapeImageView.class);
    target.ivShopTwo = Utils.findRequiredViewAsType(source, R.id.iv_shop_two, "field 'ivShopTwo'", ShapeImageView.class);
    target.ivShopThree = Utils.findRequiredViewAsType(source, R.id.iv_shop_three, "field 'ivShopThree'", ShapeImageView.class);
    target.tv_tree_des = Utils.findRequiredViewAsType(source, R.id.tv_tree_des, "field 'tv_tree_des'", TextView.class);
    target.rl_active = Utils.findRequiredViewAsType(source, R.id.rl_active, "field 'rl_active'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so calling unbind twice is reported instead of
    // failing on the listener fields, which were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to views of a layout it is leaving.
    target.tvSelectCity = null;
    target.tvSearchName = null;
    target.tvMessage = null;
    target.homeBanner = null;
    target.tvMoodsRecommend = null;
    target.tvNewKind = null;
    target.tvBenkoRecommend = null;
    target.tvTreeForum = null;
    target.tvPoultryClaim = null;
    target.ivHomeTree = null;
    target.tvActivityStart = null;
    target.tvTreePrice = null;
    target.tvSelectMore = null;
    target.lvHot = null;
    target.smartLayout = null;
    target.hllTree = null;
    target.ivShopOne = null;
    target.ivShopTwo = null;
    target.ivShopThree = null;
    target.tv_tree_des = null;
    target.rl_active = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the fragment before the saved view is dropped.
    tvSelectCityView.setOnClickListener(null);
    tvSelectCityView = null;
    tvSearchNameView.setOnClickListener(null);
    tvSearchNameView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvMoodsRecommendView.setOnClickListener(null);
    tvMoodsRecommendView = null;
    tvNewKindView.setOnClickListener(null);
    tvNewKindView = null;
    tvBenkoRecommendView.setOnClickListener(null);
    tvBenkoRecommendView = null;
    tvTreeForumView.setOnClickListener(null);
    tvTreeForumView = null;
    tvPoultryClaimView.setOnClickListener(null);
    tvPoultryClaimView = null;
    tvSelectMoreView.setOnClickListener(null);
    tvSelectMoreView = null;

    // Done last, after every field and listener is released; from here on the binding cannot be
    // used again.
    this.target = null;
  }
}
