/*
 * Signs the user in. The login button runs login, which trims and checks the two fields, shows
 * progress and sends them to UserAPI.login. The other two buttons open the register and
 * forget-password screens.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.AuthResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.MainActivity;
import com.evvaren.frulttreez.utils.ActivityGroupUtils;

/**
 * 登录: phone and password. On success the auth is kept and the screen closes; after a logout,
 * when it is the only screen left, it opens MainActivity first.
 */
public class LoginActivity extends BaseActivity {

    EditText etLoginPhone;
    EditText etLoginPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setCenterTitle("登录");
        etLoginPhone = findViewById(R.id.et_login_phone);
        etLoginPassword = findViewById(R.id.et_login_password);
        findViewById(R.id.tv_login).setOnClickListener(view -> login());
        findViewById(R.id.tv_login_register).setOnClickListener(view -> openActivity(RegisterActivity.class));
        findViewById(R.id.tv_login_forget).setOnClickListener(view -> openActivity(ForgetActivity.class));
    }

    @Override
    public void initData() {

    }

    private void login() {
        // Both values are trimmed, so input of only spaces counts as empty.
        String phone = etLoginPhone.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        // The phone is checked first, so when both fields are empty only the phone toast shows.
        if (TextUtils.isEmpty(phone)) {
            mToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("请输入密码");
            return;
        }
        // Shown only once both fields pass, so an empty field never starts a request.
        showProgress();
        UserAPI.login(phone, password, new BaseUICallBack<AuthResponse>(AuthResponse.class) {
            @Override
            public void success(AuthResponse response) {
                // The auth is saved before any navigation, so the next screen already sees the
                // user as signed in.
                AuthManager.saveAuth(LoginActivity.this, response.getData());
                // After a logout every other screen is gone, so the app starts again from home.
                if (ActivityGroupUtils.getActivityCount() <= 1) {
                    // A count of 1 means this screen alone is open, so home is opened before this
                    // screen closes.
                    openActivity(MainActivity.class);
                }
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown in login.
                hideProgress();
            }
        });
    }
}
