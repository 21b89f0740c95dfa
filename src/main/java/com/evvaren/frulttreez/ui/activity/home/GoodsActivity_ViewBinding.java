/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks to
 * onViewClicked. The constructor looks up each view by id, casts it into the matching field and,
 * for the clickable ones, keeps a reference and attaches a listener. unbind reverses this: it
 * clears the fields, detaches the listeners and can run only once.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttreez.R;

public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value tells unbind that it has already
     * run.
     */
    protected T target;

    /**
     * The seven clickable views are kept so unbind can remove their listeners; tabGoods and
     * vpGoods have no listener and are not kept.
     */
    private View icBackView;
    private View tvCollectView;
    private View tvShareView;
    private View tvOnlineServiceView;
    private View tvCartView;
    private View tvAddCartView;
    private View tvNowBuyView;

    @UiThread
    public GoodsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        icBackView = view;
        // DebouncingOnClickListener ignores quick repeat taps before forwarding the click to
        // onViewClicked with the clicked view, which the activity uses to switch by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab bar is only bound, since it takes no clicks.
        target.tabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tabGoods'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager is only bound; the activity sets its adapter later.
        target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tvOnlineService' and method 'onViewClicked'");
        target.tvOnlineService = Utils.castView(view, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
        tvOnlineServiceView = view;
        // Clicks are forwarded here as well, but onViewClicked has no case for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
        target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
        tvCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
        target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        tvAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClicked'");
        target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
        tvNowBuyView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.icBack = null;
        target.tabGoods = null;
        target.tvCollect = null;
        target.tvShare = null;
        target.vpGoods = null;
        target.tvOnlineService = null;
        target.tvCart = null;
        target.tvAddCart = null;
        target.tvNowBuy = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        icBackView.setOnClickListener(null);
        icBackView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvOnlineServiceView.setOnClickListener(null);
        tvOnlineServiceView = null;
        tvCartView.setOnClickListener(null);
        tvCartView = null;
        tvAddCartView.setOnClickListener(null);
        tvAddCartView = null;
        tvNowBuyView.setOnClickListener(null);
        tvNowBuyView = null;

        this.target = null;
    }
}
