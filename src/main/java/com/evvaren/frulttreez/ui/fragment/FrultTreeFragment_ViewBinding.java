/*
 * Connects FrultTreeFragment to its inflated layout. The constructor looks up each required view,
 * stores the fifteen tree tiles in the fragment's fields, and attaches click listeners: the tiles
 * forward to onViewClicked and the four animal images forward to onClick. Each looked-up view is
 * also kept in a private field here so unbind can detach its listener later, including the animal
 * images, which have no field on the fragment. unbind reverses the constructor and may run only
 * once, because the target reference serves as the bound or unbound flag.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class FrultTreeFragment_ViewBinding<T extends FrultTreeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, which makes any second unbind
   * throw.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove their click listeners. They stay usable after the
   * matching fields on the target have been nulled.
   */
  private View llAppleView;
  private View llMangoView;
  private View llGuavaView;
  private View llPeachView;
  private View llApricotView;
  private View llGrapefruitView;
  private View llChestnutView;
  private View llPearView;
  private View llPlumView;
  private View llKiwiView;
  private View llBlueberryView;
  private View llNutView;
  private View llNavelView;
  private View llPersimmonView;
  private View llLoquatView;
  /**
   * The animal images are bound for clicks only, so these fields are the only references kept to
   * them.
   */
  private View zhuView;
  private View niuView;
  private View yView;
  private View jView;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. If any id is
   * missing from source, findRequiredView throws, and its quoted description names the field or
   * method that needed the view; the views after it are then never bound.
   */
  @UiThread
  public FrultTreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_apple, "field 'llApple' and method 'onViewClicked'");
    // castView throws, naming the field, if the view is not a RelativeLayout. Changing a tile's
    // view type in the layout therefore requires changing the field type as well.
    target.llApple = Utils.castView(view, R.id.ll_apple, "field 'llApple'", RelativeLayout.class);
    llAppleView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a later
    // main-thread message. Its enabled flag is shared by all such listeners, so a
    // near-simultaneous tap on another tile is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, because onViewClicked switches on its id to pick the
        // area id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mango, "field 'llMango' and method 'onViewClicked'");
    target.llMango = Utils.castView(view, R.id.ll_mango, "field 'llMango'", RelativeLayout.class);
    llMangoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guava, "field 'llGuava' and method 'onViewClicked'");
    target.llGuava = Utils.castView(view, R.id.ll_guava, "field 'llGuava'", RelativeLayout.class);
    llGuavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peach, "field 'llPeach' and method 'onViewClicked'");
    target.llPeach = Utils.castView(view, R.id.ll_peach, "field 'llPeach'", RelativeLayout.class);
    llPeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apricot, "field 'llApricot' and method 'onViewClicked'");
    target.llApricot = Utils.castView(view, R.id.ll_apricot, "field 'llApricot'", RelativeLayout.class);
    llApricotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grapefruit, "field 'llGrapefruit' and method 'onViewClicked'");
    target.llGrapefruit = Utils.castView(view, R.id.ll_grapefruit, "field 'llGrapefruit'", RelativeLayout.class);
    llGrapefruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining tiles repeat the same three steps: look up the view, cast it into the fragment
    // field, then keep it and attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_chestnut, "field 'llChestnut' and method 'onViewClicked'");
    target.llChestnut = Utils.castView(view, R.id.ll_chestnut, "field 'llChestnut'", RelativeLayout.class);
    llChestnutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pear, "field 'llPear' and method 'onViewClicked'");
    target.llPear = Utils.castView(view, R.id.ll_pear, "field 'llPear'", RelativeLayout.class);
    llPearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plum, "field 'llPlum' and method 'onViewClicked'");
    target.llPlum = Utils.castView(view, R.id.ll_plum, "field 'llPlum'", RelativeLayout.class);
    llPlumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kiwi, "field 'llKiwi' and method 'onViewClicked'");
    target.llKiwi = Utils.castView(view, R.id.ll_kiwi, "field 'llKiwi'", RelativeLayout.class);
    llKiwiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blueberry, "field 'llBlueberry' and method 'onViewClicked'");
    target.llBlueberry = Utils.castView(view, R.id.ll_blueberry, "field 'llBlueberry'", RelativeLayout.class);
    llBlueberryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nut, "field 'llNut' and method 'onViewClicked'");
    target.llNut = Utils.castView(view, R.id.ll_nut, "field 'llNut'", RelativeLayout.class);
    llNutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navel, "field 'llNavel' and method 'onViewClicked'");
    target.llNavel = Utils.castView(view, R.id.ll_navel, "field 'llNavel'", RelativeLayout.class);
    llNavelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_persimmon, "field 'llPersimmon' and method 'onViewClicked'");
    target.llPersimmon = Utils.castView(view, R.id.ll_persimmon, "field 'llPersimmon'", RelativeLayout.class);
    llPersimmonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last tile. After it, only click handlers are attached, with no fragment fields.
    view = Utils.findRequiredView(source, R.id.ll_loquat, "field 'llLoquat' and method 'onViewClicked'");
    target.llLoquat = Utils.castView(view, R.id.ll_loquat, "field 'llLoquat'", RelativeLayout.class);
    llLoquatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because the fragment has no field for this image. No
    // cast is needed since the listener accepts any View.
    view = Utils.findRequiredView(source, R.id.iv_zhu, "method 'onClick'");
    zhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four image listeners call the same onClick, which handles every one of these ids the
        // same way.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_niu, "method 'onClick'");
    niuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_y, "method 'onClick'");
    yView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_j, "method 'onClick'");
    jView = view;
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
    // The field is read once into a local so the null check and the writes below use the same
    // reference.
    T target = this.target;
    // A second call finds null here and throws, instead of dereferencing the view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields leaves the fragment holding no references to the old
    // view tree.
    target.llApple = null;
    target.llMango = null;
    target.llGuava = null;
    target.llPeach = null;
    target.llApricot = null;
    target.llGrapefruit = null;
    target.llChestnut = null;
    target.llPear = null;
    target.llPlum = null;
    target.llKiwi = null;
    target.llBlueberry = null;
    target.llNut = null;
    target.llNavel = null;
    target.llPersimmon = null;
    target.llLoquat = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the fragment reachable from the view.
    llAppleView.setOnClickListener(null);
    llAppleView = null;
    llMangoView.setOnClickListener(null);
    llMangoView = null;
    llGuavaView.setOnClickListener(null);
    llGuavaView = null;
    llPeachView.setOnClickListener(null);
    llPeachView = null;
    llApricotView.setOnClickListener(null);
    llApricotView = null;
    llGrapefruitView.setOnClickListener(null);
    llGrapefruitView = null;
    llChestnutView.setOnClickListener(null);
    llChestnutView = null;
    llPearView.setOnClickListener(null);
    llPearView = null;
    llPlumView.setOnClickListener(null);
    llPlumView = null;
    llKiwiView.setOnClickListener(null);
    llKiwiView = null;
    llBlueberryView.setOnClickListener(null);
    llBlueberryView = null;
    llNutView.setOnClickListener(null);
    llNutView = null;
    llNavelView.setOnClickListener(null);
    llNavelView = null;
    llPersimmonView.setOnClickListener(null);
    llPersimmonView = null;
    llLoquatView.setOnClickListener(null);
    llLoquatView = null;
    // The animal images are released the same way, using the only references this binder kept for
    // them.
    zhuView.setOnClickListener(null);
    zhuView = null;
    niuView.setOnClickListener(null);
    niuView = null;
    yView.setOnClickListener(null);
    yView = null;
    jView.setOnClickListener(null);
    jView = null;

    // Marks the binder as unbound, so any later unbind call throws at the check above.
    this.target = null;
  }
}
