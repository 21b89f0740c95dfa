/*
 * Lets the user pick one of their saved addresses for another screen. initView builds the list and
 * its tap handler, and initData then fetches the addresses into the adapter. The picked
 * AddressBean leaves this screen only through an RxBus post, so a screen that wants it must
 * already be subscribed when the tap happens.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.AddressAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.AddressBean;
import com.evvaren.frulttreez.bean.user.AddressListResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.AddressAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;

/**
 * 收货地址: the user's addresses; a tap posts the AddressBean on RxBus (SureOrderActivity and
 * SendActivity listen) and closes the screen.
 */
public class AddressActivity extends BaseActivity {

    RecyclerView lvAddress;
    AddressAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        setCenterTitle("收货地址");
        lvAddress = findViewById(R.id.lv_address);
        RefreshUtils.initList(this, lvAddress);
        adapter = new AddressAdapter();
        lvAddress.setAdapter(adapter);
        // The position passed here is already shifted past any header row by BaseRecyclerAdapter,
        // so getItem(position) is the tapped address.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AddressBean bean = adapter.getItem(position);
            // Posting comes before finish, so listeners get the adapter's own AddressBean object
            // while this screen is still closing.
            RxBus.getDefault().post(bean);
            finish();
        });
    }

    @Override
    public void initData() {
        getAddressList();
    }

    private void getAddressList() {
        // The progress indicator is hidden in onFinish rather than in success, so hiding it does
        // not depend on the reply's content.
        showProgress();
        AddressAPI.getAddressList(new BaseUICallBack<AddressListResponse>(AddressListResponse.class) {
            @Override
            public void success(AddressListResponse response) {
                // setNewData swaps a null list for an empty one, so a reply without data leaves an
                // empty list instead of throwing.
                adapter.setNewData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
