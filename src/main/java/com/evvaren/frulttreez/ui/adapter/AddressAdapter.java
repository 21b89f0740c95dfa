/*
 * Binds each address to a listitem_address row with three texts and adds no tap handling of its
 * own.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.AddressBean;

/**
 * An address of the user: name, phone and the full address.
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressBean> {

    public AddressAdapter() {
        super(R.layout.listitem_address);
    }

    @Override
    protected void convert(ViewHolder helper, AddressBean item) {
        // The full address joins province, city, area and street with no separator; a null part
        // shows as the text null.
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_phone, item.getPhone())
                .setText(R.id.tv_address_address, item.getProvinceName() + item.getCityName() + item.getAreaName() + item.getAddress());
    }
}
