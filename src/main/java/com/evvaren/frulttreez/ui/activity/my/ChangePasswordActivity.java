/*
 * Changes the logged-in user's password. Tapping the login view runs updatePassword, which reads
 * the three text fields, checks them in order and stops at the first failure with a toast. If
 * every check passes, it sends the phone number from AuthManager together with the old and
 * confirmed new password to UserAPI. On success it shows a toast and finishes the activity.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_old)
    EditText tvOld;
    @BindView(R.id.tv_new)
    EditText tvNew;
    @BindView(R.id.tv_confirm)
    EditText tvConfirm;
    @BindView(R.id.login)
    TextView login;

    @Override
    public void initView() {
        setCenterTitle("修改密码");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        updatePassword();
    }

    private void updatePassword() {
        String oldPass = tvOld.getText().toString();
        String newPass = tvNew.getText().toString();
        String confirm = tvConfirm.getText().toString();
        if (TextUtils.isEmpty(oldPass)) {
            mToast("旧密码不能为空");
            return;
        }
        // Lengths count the characters as typed, with no trimming, so "12345" fails and six spaces
        // pass.
        if (oldPass.length() < 6) {
            mToast("原密码长度至少为6位");
            return;
        }

        if (TextUtils.isEmpty(newPass)) {
            mToast("新密码不能为空");
            return;
        }
        if (newPass.length() < 6) {
            mToast("新密码长度至少为6位");
            return;
        }

        if (TextUtils.isEmpty(confirm) || !confirm.equals(newPass)) {
            mToast("两次输入密码不一致");
            return;
        }

        // This runs after the confirm check, so confirm already equals the new password here. An
        // old password "abcdef" with a new password "abcdef" is rejected.
        if (oldPass.equals(confirm)) {
            mToast("新密码不能与愿密码相同");
            return;
        }
        // The confirmed value is sent as the new password, and the phone number is read through a
        // chain of AuthManager getters.
        UserAPI.updatePassword(AuthManager.geteAuth().getUser().getUser().getPhone(), oldPass, confirm, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("修改成功");
                finish();
            }
        });
    }
}
