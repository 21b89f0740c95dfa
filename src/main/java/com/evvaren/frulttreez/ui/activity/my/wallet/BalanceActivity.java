package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.bean.user.UserResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.fragment.WithdrawStyleFragment;
import com.evvaren.frulttreez.utils.MyUtils;

public class BalanceActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_excharge)
    TextView tvExcharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    User user;

    @Override
    public void initView() {
        hideTitleBar();
        setTitleBarColor(R.color.green_light);

        // The user must come in as the "aaa" extra; a missing extra makes the next line throw on
        // null.
        user = getIntent().getParcelableExtra("aaa");
        tvBalanceMoney.setText(MyUtils.getMoney(this,user.getAccount()));
    }

    private void getBalance() {
        UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
            @Override
            public void success(UserResponse response) {
                // Replaces the user passed in, so later recharge and withdraw clicks send the
                // latest data.
                user = response.getData().getUser();
                tvBalanceMoney.setText(MyUtils.getMoney(BalanceActivity.this,user.getAccount()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, so it updates after returning from
        // recharge or withdraw.
        getBalance();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_balance;
    }

    @OnClick({R.id.iv_back, R.id.tv_excharge, R.id.tv_withdraw, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_excharge:
                // This bundle is built but never used; the user is passed straight to openActivity
                // instead.
                Bundle bundle = new Bundle();
                bundle.putParcelable("aaa", user);
                openActivity(ExchargeActivity.class, user);
                break;
            case R.id.tv_withdraw:
                WithdrawStyleFragment withdrawStyleFragment = new WithdrawStyleFragment();
                // The withdraw dialog gets the current user under the same "aaa" key that the
                // screens read.
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("aaa", user);
                withdrawStyleFragment.setArguments(bundle2);
                withdrawStyleFragment.show(getFragmentManager(), "withdraw");
                break;
            case R.id.tv_bill:
                MyUtils.openActivity(this, BillActivity.class, 1);
                break;
        }
    }
}
