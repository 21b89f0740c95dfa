/*
 * Connects a SpecificationFragment to its layout. Each bound field is found by id and cast to its
 * declared type. The delete icon, minus, plus and confirm controls get debounced listeners that
 * all call the fragment's single onViewClicked, which tells them apart by view id. The four
 * clickable views are kept in private fields so unbind can strip their listeners. unbind nulls
 * every field it set, including the fragment's, and refuses to run twice.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.evvaren.frulttreez.widget.tag.FlowTagLayout;

/** SpecificationFragment 的视图绑定 **/

public class SpecificationFragment_ViewBinding<T extends SpecificationFragment> implements Unbinder {
    protected T target;

    private View ivPopDelView;
    private View ivGoodsReduceView;
    private View ivGoodsAddView;
    private View tvPopSureView;

    @UiThread
    public SpecificationFragment_ViewBinding(T target, View view) {
        this.target = target;

        // No click listener is set on the top view here, unlike the four controls below.
        target.viewTop = Utils.findRequiredView(view, R.id.view_top, "field 'viewTop'");

        target.tvPopPrice = Utils.findRequiredViewAsType(view, R.id.tv_pop_price, "field 'tvPopPrice'", TextView.class);

        target.tvPopInventory = Utils.findRequiredViewAsType(view, R.id.tv_pop_inventory, "field 'tvPopInventory'", TextView.class);
        target.tvPopInfo = Utils.findRequiredViewAsType(view, R.id.tv_pop_info, "field 'tvPopInfo'", TextView.class);

        // Found as a plain View first, so the same reference can be cast for the fragment field
        // and kept untyped for unbind.
        View _iv_pop_del = Utils.findRequiredView(view, R.id.iv_pop_del, "field 'ivPopDel' and method 'onViewClicked'");

        target.ivPopDel = Utils.castView(_iv_pop_del, R.id.iv_pop_del, "field 'ivPopDel'", ImageView.class);

        ivPopDelView = _iv_pop_del;

        // All four listeners share one handler, so a new clickable control needs both a listener
        // here and a case in onViewClicked.
        _iv_pop_del.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        // These casts throw if the layout declares a different view class for these ids.
        target.ivSamllLogo = Utils.findRequiredViewAsType(view, R.id.iv_samll_logo, "field 'ivSamllLogo'", ShapeImageView.class);
        target.rlPop = Utils.findRequiredViewAsType(view, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);

        View _iv_goods_reduce = Utils.findRequiredView(view, R.id.iv_goods_reduce, "field 'ivGoodsReduce' and method 'onViewClicked'");

        target.ivGoodsReduce = Utils.castView(_iv_goods_reduce, R.id.iv_goods_reduce, "field 'ivGoodsReduce'", ImageView.class);
        ivGoodsReduceView = _iv_goods_reduce;
        _iv_goods_reduce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tvGoodsCount = Utils.findRequiredViewAsType(view, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);

        View _iv_goods_add = Utils.findRequiredView(view, R.id.iv_goods_add, "field 'ivGoodsAdd' and method 'onViewClicked'");
        target.ivGoodsAdd = Utils.castView(_iv_goods_add, R.id.iv_goods_add, "field 'ivGoodsAdd'", ImageView.class);

        ivGoodsAddView = _iv_goods_add;

        _iv_goods_add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        View _tv_pop_sure = Utils.findRequiredView(view, R.id.tv_pop_sure, "field 'tvPopSure' and method 'onViewClicked'");
        target.tvPopSure = Utils.castView(_tv_pop_sure, R.id.tv_pop_sure, "field 'tvPopSure'", TextView.class);
        tvPopSureView = _tv_pop_sure;

        _tv_pop_sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tag_layout = Utils.findRequiredViewAsType(view, R.id.tag_layout, "field 'tag_layout'", FlowTagLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of a successful unbind, so calling it again throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.viewTop = null;
            target.tvPopPrice = null;
            target.tvPopInventory = null;
            target.tvPopInfo = null;
            target.ivPopDel = null;
            target.ivSamllLogo = null;
            target.rlPop = null;
            target.ivGoodsReduce = null;
            target.tvGoodsCount = null;
            target.ivGoodsAdd = null;
            target.tvPopSure = null;
            target.tag_layout = null;

            // Listeners are removed as well as references dropped, so a held view can no longer
            // call back into a fragment whose view is destroyed.
            ivPopDelView.setOnClickListener(null);
            ivPopDelView = null;
            ivGoodsReduceView.setOnClickListener(null);
            ivGoodsReduceView = null;
            ivGoodsAddView.setOnClickListener(null);
            ivGoodsAddView = null;
            tvPopSureView.setOnClickListener(null);
            tvPopSureView = null;

            this.target = null;
        }
    }
}
