/*
 * Shows the user's invite code and register link. The link is built locally in initView from
 * BaseUrl.INVITE_REGISTER and the user's id, while the code comes from a request in initData.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.text.TextUtils;
import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.base.BaseUrl;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;

/**
 * 邀请好友: the user's invite code (UserAPI.getCreateTCode) and the register link that carries
 * the user's id.
 */
public class InviteActivity extends BaseActivity {

    TextView tvInviteCode;
    TextView tvInviteLink;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        setCenterTitle("邀请好友");
        tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteLink = findViewById(R.id.tv_invite_link);
        // String.format fills the INVITE_REGISTER template with the user's id.
        tvInviteLink.setText(String.format(BaseUrl.INVITE_REGISTER, AuthManager.getId()));
    }

    @Override
    public void initData() {
        UserAPI.getCreateTCode(new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // A null or empty code leaves the text view as the layout set it.
                if (response.getData() == null || TextUtils.isEmpty(response.getData().toString())) {
                    return;
                }
                // The data's toString is shown as the code.
                tvInviteCode.setText(response.getData().toString());
            }
        });
    }
}
