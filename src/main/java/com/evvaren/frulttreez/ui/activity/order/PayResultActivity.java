/*
 * Shows the outcome of a payment from three intent extras and closes when the finish button is
 * pressed. Nothing is loaded from the network, so initData is empty and only what the caller put
 * in the intent is shown.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseActivity;

/**
 * 支付结果: paid or not from the boolean "aaa", with the "orderId" and the "payType" (0 Alipay,
 * 1 WeChat, 2 balance) that PayStyleActivity passes.
 */
public class PayResultActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        setCenterTitle("支付结果");
        // A missing flag counts as a failed payment.
        boolean paid = getIntent().getBooleanExtra("aaa", false);
        String orderId = getIntent().getStringExtra("orderId");
        // A missing type defaults to 2, and any value other than 0 or 1 also falls through to the
        // balance label.
        int payType = getIntent().getIntExtra("payType", 2);
        TextView tvPayResult = findViewById(R.id.tv_pay_result);
        TextView tvPayOrder = findViewById(R.id.tv_pay_order);
        TextView tvPayType = findViewById(R.id.tv_pay_type);
        tvPayResult.setText(paid ? "支付成功" : "支付失败");
        // A missing orderId is formatted as the text null.
        tvPayOrder.setText(String.format("订单号：%s", orderId));
        String type;
        if (payType == 0) {
            type = "支付宝";
        } else if (payType == 1) {
            type = "微信";
        } else {
            type = "余额";
        }
        tvPayType.setText(String.format("支付方式：%s", type));
        findViewById(R.id.tv_pay_finish).setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {

    }
}
