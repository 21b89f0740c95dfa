/*
 * Recharges the user's balance through a chain of requests. excharge checks the amount and creates
 * the recharge order. The order id then goes to alipay or wechat according to type, and each
 * fetches a signed string for its method. PayUtils runs the payment with that string and reports
 * to payCallBack. type starts at 0 and changes only through PayTypeBus events, which also relabel
 * the method text.
 */
package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.PayAPI;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bus.PayTypeBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.pay.PayCallBack;
import com.evvaren.frulttreez.pay.PayUtils;
import com.evvaren.frulttreez.ui.fragment.ExchargeStyleFragment;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 充值: an amount and a method (ExchargeStyleFragment posts a PayTypeBus, 0 Alipay, 1 WeChat);
 * the recharge order is created, signed for the method and paid in its payment app.
 */
public class ExchargeActivity extends BaseActivity {

    EditText etExchargeMoney;
    TextView tvExchargeStyle;
    // 0 支付宝, 1 微信
    private int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_excharge;
    }

    @Override
    public void initView() {
        setCenterTitle("充值");
        etExchargeMoney = findViewById(R.id.et_excharge_money);
        tvExchargeStyle = findViewById(R.id.tv_excharge_style);
        tvExchargeStyle.setText("支付宝充值");
        // The fragment reports the choice back through PayTypeBus, not through a return value.
        tvExchargeStyle.setOnClickListener(view ->
                new ExchargeStyleFragment().show(getFragmentManager(), "excharge"));
        findViewById(R.id.tv_excharge_sure).setOnClickListener(view -> excharge());
    }

    @Override
    public void initData() {
        // Handled on the main thread because the handler sets the label.
        Disposable disposable = RxBus.getDefault().toFlowable(PayTypeBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    // Any value other than 0 is treated as WeChat, both in the label and in the
                    // branch in excharge.
                    type = bus.getType();
                    tvExchargeStyle.setText(type == 0 ? "支付宝充值" : "微信充值");
                });
        compositeDisposable.add(disposable);
    }

    private void excharge() {
        String money = etExchargeMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money) || MyUtils.toDouble(money) <= 0) {
            mToast("请输入充值金额");
            return;
        }
        showProgress();
        UserAPI.getExcharge(Double.valueOf(money), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // A null or empty order id ends the chain with no message.
                if (response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
                String orderId = response.getData().toString();
                // type is read when the order comes back, so a method change made while waiting
                // takes effect.
                if (type == 0) {
                    alipay(orderId);
                } else {
                    wechat(orderId);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void alipay(String orderId) {
        PayAPI.alipaySign(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                if (response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
                // The signed string from the server is passed unchanged to the payment call.
                PayUtils.doAliPay(ExchargeActivity.this, response.getData().toString(), payCallBack);
            }
        });
    }

    private void wechat(String orderId) {
        PayAPI.wechatSign(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                if (response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
                // Same as alipay, but with the WeChat sign request and payment call.
                PayUtils.doWXPay(ExchargeActivity.this, response.getData().toString(), payCallBack);
            }
        });
    }

    /**
     * Shared by both payment methods, so the success and failure messages are the same for each.
     */
    private final PayCallBack payCallBack = new PayCallBack() {
        @Override
        public void call() {
            mToast("充值成功");
            // Closes the screen only on success.
            finish();
        }

        @Override
        public void fail() {
            // On failure the screen stays open with the amount kept for another try.
            mToast("充值失败");
        }
    };
}
