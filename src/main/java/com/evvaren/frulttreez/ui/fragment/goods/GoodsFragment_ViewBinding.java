/*
 * Wires a GoodsFragment to its inflated layout. The constructor finds twenty-one required views in
 * the source view and stores them in the fragment's fields. It attaches click listeners to six of
 * those views, and all six forward to the fragment's onViewClicked. The six clickable views are
 * also kept in private fields here so that unbind can later detach their listeners. The binding
 * stays live from construction until unbind, which clears every fragment field and listener and
 * may run only once.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.evvaren.frulttreez.widget.ShowAllGridView;
import com.youth.banner.Banner;

public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view for unbind, because by then the fragment's
   * own fields have already been nulled and cannot be used to reach the views.
   */
  private View view2131231455;

  private View view2131231469;

  private View view2131231475;

  private View view2131231547;

  private View view2131231403;

  private View view2131231574;

  @UiThread
  public GoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", Banner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llGoodsLable = Utils.findRequiredViewAsType(source, R.id.ll_goods_lable, "field 'llGoodsLable'", LinearLayout.class);
    View view;
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the fragment field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onViewClicked'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    view2131231455 = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled, so a rapid double tap reaches onViewClicked once. All six listeners call the
    // same method, so the fragment has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so it keeps calling the
        // same fragment until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.tvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tvGetScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification' and method 'onViewClicked'");
    target.tvGoodsSpecification = Utils.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'", TextView.class);
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_parameter, "field 'tvGoodsParameter' and method 'onViewClicked'");
    target.tvGoodsParameter = Utils.castView(view, R.id.tv_goods_parameter, "field 'tvGoodsParameter'", TextView.class);
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postage, "field 'tvPostage' and method 'onViewClicked'");
    target.tvPostage = Utils.castView(view, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_goods, "field 'tvDeliverGoods' and method 'onViewClicked'");
    target.tvDeliverGoods = Utils.castView(view, R.id.tv_deliver_goods, "field 'tvDeliverGoods'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtAllEvalute = Utils.findRequiredViewAsType(source, R.id.rt_all_evalute, "field 'rtAllEvalute'", RatingBar.class);
    target.tvRatingScore = Utils.findRequiredViewAsType(source, R.id.tv_rating_score, "field 'tvRatingScore'", TextView.class);
    target.ivEvaluteHead = Utils.findRequiredViewAsType(source, R.id.iv_evalute_head, "field 'ivEvaluteHead'", ShapeImageView.class);
    target.tvEvaluteUsername = Utils.findRequiredViewAsType(source, R.id.tv_evalute_username, "field 'tvEvaluteUsername'", TextView.class);
    target.rtStar = Utils.findRequiredViewAsType(source, R.id.rt_star, "field 'rtStar'", RatingBar.class);
    target.tvEvaluteTime = Utils.findRequiredViewAsType(source, R.id.tv_evalute_time, "field 'tvEvaluteTime'", TextView.class);
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    target.gvEvaluteImage = Utils.findRequiredViewAsType(source, R.id.gv_evalute_image, "field 'gvEvaluteImage'", ShowAllGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all_evalute, "field 'tvSelectAllEvalute' and method 'onViewClicked'");
    target.tvSelectAllEvalute = Utils.castView(view, R.id.tv_select_all_evalute, "field 'tvSelectAllEvalute'", TextView.class);
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvalute = Utils.findRequiredViewAsType(source, R.id.ll_evalute, "field 'llEvalute'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on. Any fragment code that reads these fields after unbind sees null.
    target.goodsBanner = null;
    target.tvGoodsTitle = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.llGoodsLable = null;
    target.tvGetCoupon = null;
    target.tvGetScore = null;
    target.tvGoodsSpecification = null;
    target.tvGoodsParameter = null;
    target.tvPostage = null;
    target.tvDeliverGoods = null;
    target.rtAllEvalute = null;
    target.tvRatingScore = null;
    target.ivEvaluteHead = null;
    target.tvEvaluteUsername = null;
    target.rtStar = null;
    target.tvEvaluteTime = null;
    target.tvEvaluteContent = null;
    target.gvEvaluteImage = null;
    target.tvSelectAllEvalute = null;
    target.llEvalute = null;

    // Removing each listener cuts the link from the view to the anonymous listener that captures
    // the fragment.
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;

    // Clearing target marks this binding as used up, so the guard above rejects any later call.
    this.target = null;
  }
}
