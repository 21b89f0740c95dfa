/*
 * Lets the user have a fruit sent to an address by the platform. The fruit is read from the
 * intent, the default address is preselected, and the user submits a quantity. The address can
 * come from two sources: the default-address response, or any AddressBean posted on RxBus.
 * Whichever arrives last is the one used. On a successful send the screen returns RESULT_OK with
 * its own intent and closes.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.AddressAPI;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.FruitBean;
import com.evvaren.frulttreez.bean.user.AddressBean;
import com.evvaren.frulttreez.bean.user.DefaultAddressResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.order.AddressActivity;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SendActivity extends BaseActivity {
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_count)
    EditText tvSendCount;
    @BindView(R.id.tv_sure_send)
    TextView tvSureSend;
    private FruitBean bean;
    private AddressBean address;

    @Override
    public void initView() {
        setCenterTitle("平台代寄");
        // The fruit must be supplied under this key, because send reads its id without a null
        // check.
        bean = getIntent().getParcelableExtra("aaa");
        // The request runs in initView, so a default address can fill the field before the user
        // picks one.
        getDefaultAddress();
    }

    @Override
    public void initData() {
        Disposable disposable = RxBus.getDefault().toFlowable(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBean -> {
                    this.address = addressBean;
                    tvSendAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
                });
        compositeDisposable.add(disposable);
    }

    @OnClick({R.id.tv_send_address, R.id.tv_sure_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_address:
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_sure_send:
                send();
                break;
        }
    }

    /**
     * 代发货
     */
    private void send() {
        String count = tvSendCount.getText().toString();
        // The address is checked first, so if both the address and the count are missing, the user
        // is asked for the address.
        if (address == null) {
            mToast("请选择代寄地址");
            return;
        }
        // Zero or negative counts such as "0" or "-1" are refused. A fractional count such as 1.5
        // passes and is sent as a double.
        if (TextUtils.isEmpty(count) || MyUtils.toDouble(count) <= 0) {
            mToast("请输入数量");
            return;
        }

        showProgress();
        TreeFrultAPI.sendFrendsFruit(bean.getId(), address.getId(), Double.valueOf(count), new BaseUICallBack<BaseResponse>
                (BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                // Returning the incoming intent with RESULT_OK tells the caller that the send
                // succeeded.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        AddressAPI.defaultAddress(new BaseUICallBack<DefaultAddressResponse>(DefaultAddressResponse.class) {
            @Override
            public void success(DefaultAddressResponse addressResponse) {
                // With no default address the field and address are left unchanged, so send stays
                // blocked until an address is chosen.
                if (addressResponse.getData() == null) return;
                address = addressResponse.getData();
                tvSendAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() +
                        address.getAddress());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send;
    }
}
