/*
 * Wires the views of MyFragment's layout into its fields and routes all their clicks to its
 * onViewClicked. The constructor looks up each id in the source view and fails at once if a
 * required view is missing or has the wrong type. For each clickable id it keeps a private
 * reference and attaches a debouncing listener. unbind nulls the target's fields, detaches every
 * listener through the private references and clears the target. It can run only once per binding.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

/**
 * Binds the profile summary and the account rows; every clickable id, including the message
 * button that has no field, goes to onViewClicked.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held from construction until unbind. Its null state afterwards is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these keeps a clickable view apart from the target's typed field, so unbind can still
   * remove the listener after the target's fields are nulled.
   */
  private View ivUserHeadView;
  private View llScoreView;
  private View llCouponView;
  private View llBalanceView;
  private View tvOrderView;
  private View tvFrultView;
  private View tvFrulttreeView;
  private View tvCollectionView;
  private View tvFootprintView;
  private View tvAddressView;
  private View tvFriendView;
  private View tvSaleView;
  private View tvServiceView;
  private View tvAboutMeView;
  private View ivSettingView;
  /**
   * The message button has no target field, so this is the only reference to it.
   */
  private View ivMeeageView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable id: looked up untyped, cast into the target field, saved here,
    // then given a listener.
    View view;
    // findRequiredView throws with this description, naming both field and method, when the id is
    // absent. A layout without iv_user_head therefore fails at bind time rather than on the first
    // click.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    // castView checks the type and throws with the field description unless the view is a
    // ShapeImageView.
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
    ivUserHeadView = view;
    // A DebouncingOnClickListener ignores a further click on any debounced view until the main
    // thread has handled the previous one, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click lands in the same method, so onViewClicked must tell views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and typed in a single call and get no listener, so they need no
    // private view field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count views are display-only; only their enclosing rows above and below are clickable.
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name must match the target's field exactly, as spelled here.
    target.tvBlacnceCount = Utils.findRequiredViewAsType(source, R.id.tv_blacnce_count, "field 'tvBlacnceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", MyItemTextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_fruit fills the field tvFrult; the binding goes by the strings given here, not by
    // matching names.
    view = Utils.findRequiredView(source, R.id.tv_fruit, "field 'tvFrult' and method 'onViewClicked'");
    target.tvFrult = Utils.castView(view, R.id.tv_fruit, "field 'tvFrult'", MyItemTextView.class);
    tvFrultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frulttree, "field 'tvFrulttree' and method 'onViewClicked'");
    target.tvFrulttree = Utils.castView(view, R.id.tv_frulttree, "field 'tvFrulttree'", MyItemTextView.class);
    tvFrulttreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRed is display-only: it gets no listener and has no private reference, and unbind only
    // nulls it on the target.
    target.rlRed = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rlRed'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", MyItemTextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footprint, "field 'tvFootprint' and method 'onViewClicked'");
    target.tvFootprint = Utils.castView(view, R.id.tv_footprint, "field 'tvFootprint'", MyItemTextView.class);
    tvFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", MyItemTextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", MyItemTextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", MyItemTextView.class);
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", MyItemTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_me, "field 'tvAboutMe' and method 'onViewClicked'");
    target.tvAboutMe = Utils.castView(view, R.id.tv_about_me, "field 'tvAboutMe'", MyItemTextView.class);
    tvAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // The layout must hold a TextView, or a subclass, under iv_setting, or castView throws.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", TextView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the description names no field, and nothing is written into the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_meeage, "method 'onViewClicked'");
    ivMeeageView = view;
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
    // A second call throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the fragment holds no view references after
    // unbind.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.llScore = null;
    target.tvScoreCount = null;
    target.llCoupon = null;
    target.tvCouponCount = null;
    target.llBalance = null;
    target.tvBlacnceCount = null;
    target.tvOrder = null;
    target.tvFrult = null;
    target.tvFrulttree = null;
    target.rlRed = null;
    target.tvCollection = null;
    target.tvFootprint = null;
    target.tvAddress = null;
    target.tvFriend = null;
    target.tvSale = null;
    target.tvService = null;
    target.tvAboutMe = null;
    target.ivSetting = null;

    // Listeners are removed through the saved references, since the target's fields are already
    // null and the message button never had one.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvFrultView.setOnClickListener(null);
    tvFrultView = null;
    tvFrulttreeView.setOnClickListener(null);
    tvFrulttreeView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvFootprintView.setOnClickListener(null);
    tvFootprintView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvAboutMeView.setOnClickListener(null);
    tvAboutMeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMeeageView.setOnClickListener(null);
    ivMeeageView = null;

    // Cleared last; this null is the guard checked at the top on a repeat call.
    this.target = null;
  }
}
