/*
 * Shows the first bound payout account of the type named in the intent (1 for Alipay, any other
 * value for WeChat). initView reads the type and calls bind, which requests page 1 with up to 10
 * records. From the first record it fills the labels, stores its id and makes the row tappable.
 * Tapping posts that record on RxBus and closes the screen. The unbind button asks for
 * confirmation, then deletes the account by the stored id.
 */
package com.evvaren.frulttreez.ui.activity.my.wallet;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.BankAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.account.BankListResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.ConfirmDialog;

/**
 * 账户绑定
 */

public class AmountListActivity extends BaseActivity {

    @BindView(R.id.iv_amount_logo)
    ImageView ivAmountLogo;
    @BindView(R.id.tv_amount_type)
    TextView tvAmountType;
    @BindView(R.id.tv_amount_no)
    TextView tvAmountNo;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.bind_amount)
    RelativeLayout bindAmount;
    /**
     * Read from the "aaa" extra. When the extra is absent it defaults to 0, which takes the WeChat
     * branch.
     */
    int type;
    /**
     * Set from the first returned record. It stays 0 if no record has arrived.
     */
    int id;
    /**
     * Paging values sent with the request. Nothing here changes them, so only the first ten
     * records are fetched.
     */
    private int current = 1;
    private int size = 10;

    @Override
    public void initView() {

        type = getIntent().getIntExtra("aaa", 0);
        // 1：支付宝 其他：微信
        if(type == 1){
            ivAmountLogo.setImageResource(R.mipmap.ic_big_alipay);
          setCenterTitle("支付宝账户");
      }else{
            ivAmountLogo.setImageResource(R.mipmap.ic_big_wechat);
            setCenterTitle("微信账户");
        }
        bind();
    }

    private void bind() {
        // Progress is shown before the request. The matching hideProgress is in onFinish below.
        showProgress();
        BankAPI.bank(type, current, size, new BaseUICallBack<BankListResponse>(BankListResponse.class) {
            @Override
            public void success(BankListResponse response) {
                // If data is null, records is null, or the list is empty, the labels, id and row
                // listener stay unchanged.
                if (response.getData() != null) {
                    if (response.getData().getRecords() != null) {
                        if (response.getData().getRecords().size() != 0) {
                            tvAmountType.setText(response.getData().getRecords().get(0).getBankName());
                            tvAmountNo.setText(response.getData().getRecords().get(0).getAccountNumber());
                            id = response.getData().getRecords().get(0).getId();
                            bindAmount.setOnClickListener(view -> {
                                // Posts the first record on the default bus and closes. Any
                                // subscriber listening for that record's type receives it.
                                RxBus.getDefault().post(response.getData().getRecords().get(0));
                                finish();
                            });
                        }
                    }

                }
            }



            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_amount_list;
    }

    @OnClick(R.id.tv_unbind)
    public void onViewClicked() {
        ConfirmDialog.showDialog(this, "温馨提示", "您确认解绑改账号吗?", "暂不", "解绑", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog confirmDialog) {
                unAmount();
            }
        });
    }

    /**
     * Deletes using the id stored by bind.
     */
    private void unAmount() {
        BankAPI.delBank(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Returns the incoming intent with RESULT_OK so the caller can tell that an
                // account was removed.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }
}
