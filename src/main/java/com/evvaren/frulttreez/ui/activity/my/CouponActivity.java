/*
 * Lists coupons in one of two modes chosen by the select flag read in initView. That flag decides
 * the title and the tap listener, and in getCouponList it decides which request runs. Both
 * requests share one callback that replaces the whole list. Pull to refresh reloads everything,
 * while load more only marks the end of the list.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.CouponAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.CouponResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.ExchargeAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的优惠券. With the boolean "aaa" true (SureOrderActivity, with "money" and "shopId") it lists
 * the coupons usable for that order, and a tap returns the Coupon under "aaa" with RESULT_OK.
 */
public class CouponActivity extends BaseActivity {

    RecyclerView lvCoupon;
    SmartRefreshLayout smartCoupon;
    ExchargeAdapter adapter;
    /**
     * True when picking a coupon for an order.
     */
    private boolean select;
    private double money;
    private int shopId;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        // Missing extras fall back to false, 0 and 0, so a plain launch gets browse mode.
        select = getIntent().getBooleanExtra("aaa", false);
        money = getIntent().getDoubleExtra("money", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        setCenterTitle(select ? "选择优惠券" : "我的优惠券");
        lvCoupon = findViewById(R.id.lv_coupon);
        smartCoupon = findViewById(R.id.smart_coupon);
        RefreshUtils.initList(this, lvCoupon, 8, R.color.bg_grey);
        MyUtils.pull(smartCoupon, this);
        adapter = new ExchargeAdapter();
        lvCoupon.setAdapter(adapter);
        if (select) {
            // The listener is only set in select mode.
            adapter.setOnClickListener(coupon -> {
                Intent intent = new Intent();
                intent.putExtra("aaa", coupon);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initData() {
        getCouponList();
    }

    private void getCouponList() {
        // One callback serves both requests, so both must return a CouponResponse whose data holds
        // records.
        BaseUICallBack<CouponResponse> callBack = new BaseUICallBack<CouponResponse>(CouponResponse.class) {
            @Override
            public void success(CouponResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // The records replace the list each time rather than being appended, since the
                // first load and each refresh fetch everything.
                adapter.setNewData(response.getData().getRecords());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are ended here so either spinner stops once the request completes.
                smartCoupon.finishRefresh();
                smartCoupon.finishLoadMore();
            }
        };
        // money and shopId are sent only in select mode; the user list needs no arguments.
        if (select) {
            CouponAPI.getCouponListByOrder(money, shopId, callBack);
        } else {
            CouponAPI.getCouponListByUser(callBack);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh reruns the request for the same mode.
        getCouponList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The coupon lists come whole, so there is no further page.
        smartCoupon.finishLoadMore();
        // Marks the list as ended so the footer stops asking for more.
        smartCoupon.setNoMoreData(true);
    }
}
