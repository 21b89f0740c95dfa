/*
 * Runs the checkout screen for one order: it reads the order id and amount from the launching
 * intent, shows the amount, and lets the user pick balance, Alipay or WeChat by tapping rows. Each
 * row tap sets the shared `type` field (default 2, balance) and swaps the three check images so
 * exactly one shows as checked. The pay button sends the request matching `type` through PayAPI,
 * and the Alipay and WeChat paths hand the server's data string to PayUtils for the platform
 * payment step. On an outcome, payResult opens PayResultActivity with the result, order id and
 * `type`, then closes this screen.
 */
package com.evvaren.frulttreez.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.PayAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.order.PayResultResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.pay.PayCallBack;
import com.evvaren.frulttreez.pay.PayUtils;
import com.evvaren.frulttreez.ui.activity.order.PayResultActivity;
import com.evvaren.frulttreez.utils.MyUtils;

public class PayStyleActivity extends BaseActivity {

    @BindView(R.id.tv_pay_allMoney)
    TextView tvPayAllMoney;
    @BindView(R.id.rb_balance)
    ImageView rbBalance;
    @BindView(R.id.rb_bank)
    CheckBox rbBank;
    @BindView(R.id.rb_alipay)
    ImageView rbAlipay;
    @BindView(R.id.rb_wechat)
    ImageView rbWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    // 0 支付宝, 1 微信, 2 余额
    private int type = 2;
    /**
     * Order id taken from the "aaa" extra; every payment request and the result bundle use it, so
     * it must be set before any pay tap.
     */
    private String orderId;

    @Override
    public void initView() {
        setCenterTitle("收银台");
        // SubmitTreeOrderActivity puts the created order id under "aaa" and the total under
        // "data"; a missing "data" extra shows 0.00.
        orderId = getIntent().getStringExtra("aaa");
        double money = getIntent().getDoubleExtra("data", 0.00);
        tvPayAllMoney.setText(MyUtils.getMoney(this, money));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_style;
    }

    @Override
    public void initData() {

    }

    /**
     * Row taps only change the selection; only tv_pay starts a request, using whatever `type` was
     * last set.
     */
    @OnClick({R.id.tv_pay, R.id.ll_balance, R.id.ll_alipay, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the Alipay row sets type 0 and checks only its image; the balance and WeChat
            // cases mirror this with 2 and 1.
            case R.id.ll_alipay:
                type = 0;
                rbBalance.setImageResource(R.mipmap.cb_cart_uncheck);
                rbAlipay.setImageResource(R.mipmap.cb_cart_check);
                rbWechat.setImageResource(R.mipmap.cb_cart_uncheck);
                break;
            case R.id.ll_balance:
                type = 2;
                rbBalance.setImageResource(R.mipmap.cb_cart_check);
                rbAlipay.setImageResource(R.mipmap.cb_cart_uncheck);
                rbWechat.setImageResource(R.mipmap.cb_cart_uncheck);
                break;
            case R.id.ll_wechat:
                type = 1;
                rbBalance.setImageResource(R.mipmap.cb_cart_uncheck);
                rbAlipay.setImageResource(R.mipmap.cb_cart_uncheck);
                rbWechat.setImageResource(R.mipmap.cb_cart_check);
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    /**
     * Any `type` outside 0 to 2 falls through every branch and sends nothing.
     */
    private void pay() {
        if (type == 2) {
            balance();
        } else if (type == 0) {
            alipay();
        } else if (type == 1) {
            wechat();

        }
    }

    /**
     * Only the success callback is overridden, so this method itself navigates only on success,
     * with paid true.
     */
    public void balance() {
        PayAPI.balancePay(orderId, new BaseUICallBack<PayResultResponse>(PayResultResponse.class) {
            @Override
            public void success(PayResultResponse payResultResponse) {
                payResult(true);
            }
        });
    }

    public void alipay() {
        PayAPI.alipayPay(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // A null or empty data payload returns without calling the SDK or leaving the
                // screen; otherwise its string form is the Alipay order info.
                if (response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
                // PayUtils reports back through call on success or fail on failure, and each leads
                // to the result screen.
                PayUtils.doAliPay(PayStyleActivity.this
                        , response.getData().toString(), new PayCallBack() {
                            @Override
                            public void call() {
                                payResult(true);
                            }

                            @Override
                            public void fail() {
                                payResult(false);
                            }
                        });
            }
        });
    }

    public void wechat() {
        PayAPI.wechatPay(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Same guard as the Alipay path: no usable payload means nothing happens and the
                // user stays here.
                if (response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
                PayUtils.doWXPay(PayStyleActivity.this, response.getData().toString()
                        , new PayCallBack() {
                            @Override
                            public void call() {
                                payResult(true);
                            }

                            @Override
                            public void fail() {
                                payResult(false);
                            }
                        });
            }
        });
    }

    /**
     * The result screen reads "aaa" as the paid flag; finish removes the cashier so back does not
     * return to an order already handled.
     */
    private void payResult(boolean paid) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("aaa", paid);
        bundle.putString("orderId", orderId);
        bundle.putInt("payType", type);
        openActivity(PayResultActivity.class, bundle);
        finish();
    }

}
