/*
 * Shows the user's points balance and a paged, pull-to-refresh grid of coupons that can be
 * claimed. getCouponList fetches the list one page at a time, with current holding the page
 * number. A refresh resets current to 1 and replaces the adapter's data, while load-more
 * increments it and appends. Tapping a coupon asks for confirmation, claims it, and reloads the
 * list from the first page. The score-detail link opens the bill screen.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.CouponAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.user.Coupon;
import com.evvaren.frulttreez.bean.user.CouponResponse;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.my.wallet.BillActivity;
import com.evvaren.frulttreez.ui.adapter.ExchargeAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ScoreActivity extends BaseActivity {
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.lv_exchange)
    RecyclerView lvExchange;
    @BindView(R.id.smart_excharge)
    SmartRefreshLayout smartExcharge;
    private int current = 1;
    private User user;
    ExchargeAdapter adapter;

    @Override
    public void initView() {
        // The balance comes from the cached login state rather than a request, and tvScore is set
        // only here.
        user = AuthManager.geteAuth().getUser().getUser();
        // The cast drops any fraction, so 125.8 points shows as 125. The empty-string prefix turns
        // the int into text.
        tvScore.setText("" + (int) user.getIntegralAccount());
        setCenterTitle("积分兑换");
        RefreshUtils.initGrid(this, lvExchange);
        MyUtils.pull(smartExcharge, this);
        lvExchange.setFocusable(false);
        smartExcharge.setRefreshHeader(new ClassicsHeader(this));
        // The activity itself is the listener, and its onRefresh and onLoadMore below drive the
        // paging.
        smartExcharge.setOnRefreshLoadMoreListener(this);
        adapter = new ExchargeAdapter();
        lvExchange.setAdapter(adapter);

        //领取优惠券
        adapter.setOnClickListener(coupon -> {
            // The claim runs only from the right-hand confirm button.
            ConfirmDialog.showDialog(this, "温馨提示", "您确定领取该优惠券吗?", "取消", "确定", null, new ConfirmDialog
                    .OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    getCoupon(coupon.getId());
                }
            });
        });

        getCouponList();

    }

    private void getCouponList() {
        showProgress();
        CouponAPI.getCouponList(current, new BaseUICallBack<CouponResponse>(CouponResponse.class) {
            @Override
            public void success(CouponResponse couponResponse) {
                // A response with no data or records leaves the list unchanged, while onFinish
                // still stops the refresh indicators.
                if (couponResponse.getData() == null || couponResponse.getData().getRecords() == null) {
                    return;
                }
                // Page 1 replaces the list, so a refresh or a reload after claiming does not
                // duplicate rows.
                if (current == 1) {
                    adapter.setNewData(couponResponse.getData().getRecords());
                } else {
                    // Fifteen is taken as the page size. With a total of 40, page 4 gives 3*15 =
                    // 45 >= 40, so load-more is closed and that page's records are not added. Page
                    // 3 gives 30 < 40, so its records are appended.
                    if ((current - 1) * 15 >= couponResponse.getData().getTotal()) {
                        smartExcharge.setNoMoreData(true);
                        return;
                    }
                    adapter.addData(couponResponse.getData().getRecords());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Both finish calls run whichever gesture started the request, so neither
                // indicator keeps spinning.
                smartExcharge.finishLoadMore();
                smartExcharge.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(int couponId) {
        CouponAPI.getCoupon(couponId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                mToast("领取成功");
                // The list is reloaded from page 1, so the pages already shown are not appended again.
                current = 1;
                getCouponList();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting current makes the next success replace the list instead of appending to it.
        current = 1;
        getCouponList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // current advances before the request, so success sees a value above 1 and takes the
        // append branch.
        current++;
        getCouponList();
    }

    @OnClick(R.id.tv_score_detail)
    public void onViewClicked() {
        MyUtils.openActivity(this, BillActivity.class, 2);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_score;
    }
}
