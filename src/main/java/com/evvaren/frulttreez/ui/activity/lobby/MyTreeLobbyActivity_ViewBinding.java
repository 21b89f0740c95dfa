/*
 * Binds the views of the tree lobby layout into fields of a MyTreeLobbyActivity and wires four of
 * them to its click handler, then undoes both in unbind. The constructor finds each required view
 * in source by id, casts it and assigns it to target. The back icon, the sell text, the "more
 * dynamics" text and the add-friend text also get a debounced listener forwarding to
 * target.onViewClicked. These four views are kept in this object's own fields so unbind can clear
 * their listeners after the target's fields are nulled. unbind may run once: a second call throws
 * because target is already null.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public class MyTreeLobbyActivity_ViewBinding<T extends MyTreeLobbyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * This and the next three fields hold the four clickable views, so their listeners can be
   * removed after the target's fields are cleared.
   */
  private View view2131230959;

  private View view2131231645;

  private View view2131231407;

  private View view2131231352;

  @UiThread
  public MyTreeLobbyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and fails, naming the field, if the id
    // is missing or the type does not match.
    target.smartLobby = Utils.findRequiredViewAsType(source, R.id.smart_lobby, "field 'smartLobby'", SmartRefreshLayout.class);
    // Views that are both fields and click sources are found first and cast separately, so the
    // same view can be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230959 = view;
    // Debounced so that rapid repeat taps run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
    target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", TextView.class);
    // The sell text; the activity's click handler opens the sale screen for it.
    view = Utils.findRequiredView(source, R.id.tv_tree_sell, "field 'tvTreeSell' and method 'onViewClicked'");
    target.tvTreeSell = Utils.castView(view, R.id.tv_tree_sell, "field 'tvTreeSell'", TextView.class);
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_tree_logo, "field 'ivTreeLogo'", ImageView.class);
    // The "more dynamics" text, the third view forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "field 'tvDynamicMore' and method 'onViewClicked'");
    target.tvDynamicMore = Utils.castView(view, R.id.tv_dynamic_more, "field 'tvDynamicMore'", TextView.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", RecyclerView.class);
    target.tabPeopleType = Utils.findRequiredViewAsType(source, R.id.tab_people_type, "field 'tabPeopleType'", TabLayout.class);
    // The add-friend text, the fourth and last clickable view.
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
    target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind, when every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references to the view tree.
    target.smartLobby = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.ivUserHead = null;
    target.tvFruitCount = null;
    target.tvTreeSell = null;
    target.ivTreeLogo = null;
    target.tvDynamicMore = null;
    target.lvDynamic = null;
    target.tabPeopleType = null;
    target.tvAddFriend = null;
    target.lvFriend = null;

    // The saved views are used here because the target's fields were just nulled.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;

    // Marks the bindings as cleared, so a later unbind call throws.
    this.target = null;
  }
}
