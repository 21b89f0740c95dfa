/*
 * Shows the service phone number and dials it on request. initData fetches the number into phone
 * and the text view. The call button reads that same field, so it does nothing until the fetch has
 * filled it.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.ConfigResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;

/**
 * 客服: the service phone (UserAPI.getServivePhone); the call button opens the dialer with it.
 */
public class CustomerServiceActivity extends BaseActivity {

    TextView tvServicePhone;
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        setCenterTitle("客服");
        tvServicePhone = findViewById(R.id.tv_service_phone);
        findViewById(R.id.tv_service_call).setOnClickListener(view -> {
            // Covers taps made before the number arrives, and an empty or null value from the
            // server.
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        });
    }

    @Override
    public void initData() {
        UserAPI.getServivePhone(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() == null) {
                    return;
                }
                phone = response.getData().getValue();
                tvServicePhone.setText(phone);
            }
        });
    }
}
