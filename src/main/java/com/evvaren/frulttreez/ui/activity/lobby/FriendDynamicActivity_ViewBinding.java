/*
 * Binds the views of the friend dynamics screen into fields of a FriendDynamicActivity and wires
 * its clicks, then undoes both in unbind. The constructor looks up each required view in source by
 * id, casts it to the field's type and stores it on target. The back icon and the tag presentation
 * text also get a debounced listener that forwards to target.onViewClicked. Those two views are
 * also kept in this object's own fields, so unbind can detach their listeners after the target's
 * fields are cleared. unbind may run once: a second call throws because target is already null.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.evvaren.frulttreez.widget.WaterFlake;

@SuppressWarnings("ALL")
public class FriendDynamicActivity_ViewBinding<T extends FriendDynamicActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here is how unbind knows the
   * bindings are already gone.
   */
  protected T target;

  /**
   * Holds the back icon apart from target.ivBack, so its listener can still be removed after the
   * target field is nulled.
   */
  private View view2131230959;

  private View view2131231608;

  @UiThread
  public FriendDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no such id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230959 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_friend_title, "field 'tvFriendTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivFriendHead = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'ivFriendHead'", ShapeImageView.class);
    target.tvFriendFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_fruit_count, "field 'tvFriendFruitCount'", TextView.class);
    target.ivFriendTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_friend_tree_logo, "field 'ivFriendTreeLogo'", ImageView.class);
    target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", RecyclerView.class);
    // The second clickable view; it shares the same onViewClicked handler, which tells the two
    // apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_tag_presentation, "field 'tvTagPresentation' and method 'onViewClicked'");
    target.tvTagPresentation = Utils.castView(view, R.id.tv_tag_presentation, "field 'tvTagPresentation'", TextView.class);
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", WaterFlake.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvFriendTitle = null;
    target.rlTitle = null;
    target.ivFriendHead = null;
    target.tvFriendFruitCount = null;
    target.ivFriendTreeLogo = null;
    target.lvFriend = null;
    target.tvTagPresentation = null;
    target.customView = null;

    // Listeners are removed through the saved views because the target's own fields were just
    // cleared.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;

    this.target = null;
  }
}
