/*
 * Wallet balance screen. It shows the balance of the user passed in the intent and fetches fresh
 * user data on every resume. It opens recharge, a withdrawal-method picker and the bill list.
 * initData subscribes to BankBean events on RxBus. Each event opens an amount dialog, whose
 * confirm button submits a withdrawal and then refreshes the balance. The user field is shared by
 * all of these paths: it starts from the intent, each fetch replaces it, and it is passed to the
 * recharge screen and the picker.
 */
package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.account.BankBean;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.bean.user.UserResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.fragment.WithdrawStyleFragment;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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
    /**
     * Starts as the "aaa" parcelable extra and is replaced by each successful getUserInfo. The
     * click handlers pass whichever value is current.
     */
    User user;

    @Override
    public void initView() {
        hideTitleBar();
        setTitleBarColor(R.color.green_light);

        user = getIntent().getParcelableExtra("aaa");
        // The intent must carry a user under "aaa", because getAccount is called on it directly.
        tvBalanceMoney.setText(MyUtils.getMoney(this,user.getAccount()));
    }

    /**
     * Refreshes the stored user and the balance label from the server. It is called on each resume
     * and after a successful withdrawal request.
     */
    private void getBalance() {
        UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
            @Override
            public void success(UserResponse response) {
                user = response.getData().getUser();
                tvBalanceMoney.setText(MyUtils.getMoney(BalanceActivity.this,user.getAccount()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means the balance reflects changes made on screens opened from
        // here.
        getBalance();
    }

    @Override
    public void initData() {
        // The account chosen in AmountListActivity comes back here, and the withdrawal is asked for.
        Disposable disposable = RxBus.getDefault().toFlowable(BankBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::withdraw);
        compositeDisposable.add(disposable);
    }

    private void withdraw(BankBean bank) {
        EditText etMoney = new EditText(this);
        // The number class with the decimal flag accepts input such as 12.5 but not a minus sign.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this).setTitle("提现金额").setView(etMoney)
                .setNegativeButton("取消", null)
                .setPositiveButton("提现", (dialog, which) -> {
                    // The input is trimmed, so whitespace alone counts as empty. In that case the
                    // method shows a toast and returns, and the dialog closes with no request
                    // sent.
                    String money = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(money)) {
                        mToast("请输入提现金额");
                        return;
                    }
                    // The amount goes to the server as the entered string, without being parsed
                    // here, together with the chosen account's id.
                    UserAPI.applyWithdraw(bank.getId(), money, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
                        @Override
                        public void success(BaseResponse response) {
                            mToast("提现申请已提交");
                            // The balance is fetched again after the request is accepted so the
                            // screen can show the change.
                            getBalance();
                        }
                    });
                }).show();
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
                Bundle bundle = new Bundle();
                bundle.putParcelable("aaa", user);
                openActivity(ExchargeActivity.class, user);
                break;
            case R.id.tv_withdraw:
                // The picker receives the current user under "aaa" in its arguments and is shown
                // through the platform fragment manager with the tag "withdraw".
                WithdrawStyleFragment withdrawStyleFragment = new WithdrawStyleFragment();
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
