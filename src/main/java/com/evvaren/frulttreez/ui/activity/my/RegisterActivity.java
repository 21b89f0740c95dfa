/*
 * Lets a user register. The user name field drives a request for a verification code, and the
 * register button checks all four inputs before sending them to the server. A successful code
 * request starts a 60-step countdown on the get-code button, which stays disabled until the
 * countdown completes. Progress is shown before each request and hidden in the callback's
 * onFinish. A successful registration opens the login screen.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.utils.MyUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    public void initView() {
        setCenterTitle("注册");
        // The title-bar action only closes this screen.
        showRightText("登录", view -> finish());
    }

    @Override
    public void initData() {
        // Html.fromHtml renders the font tag, so only the bracketed agreement title is drawn in
        // the given green.
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#1DA652'><middle>《用户协议》</middle></font>"));
    }

    /**
     * 倒计时
     */
    private void timeDown() {
        // Disabling the button before the timer starts keeps a second tap from starting another
        // countdown over the first.
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvGetCode.setEnabled(false);
        // intervalRange emits 0 through 59, the first at once and then one per second, so the
        // label reads 60 down to 1. After the last value, at roughly 59 seconds, the completion
        // handler re-enables the button.
        Disposable disposable =
                Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> {
                            tvGetCode.setText("验证(" + (60 - aLong) + ")");
                            tvGetCode.setBackgroundResource(R.drawable.white_shape_greys_18);
                            tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                        }).doOnComplete(() -> {
                    tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("验证");
                }).subscribe();
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // screen's other subscriptions.
        compositeDisposable.add(disposable);
    }

    @OnClick({R.id.btn_register, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String name = etUsername.getText().toString();
        // The name checks run before any network call, so an empty name or one containing emoji
        // produces a toast and no request.
        if (TextUtils.isEmpty(name)) {
            mToast("用户名不能为空");
            return;
        }
        if (MyUtils.containsEmoji(name)) {
            mToast("内容不能包含Emoji");
            return;
        }

        // hideProgress is placed in onFinish rather than success, so it does not depend on the
        // request succeeding.
        showProgress();
        UserAPI.registerCode(name, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                // The countdown starts only once the server accepts the code request.
                timeDown();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        String name = etUsername.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String againPassword = etAgainPassword.getText().toString();
        // The checks run in order and stop at the first failure, so only one toast appears. For
        // example, an empty code with a 4-character password reports the code, not the password.
        if (TextUtils.isEmpty(name)) {
            mToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mToast("验证码不能为空");
            return;
        }
        // Any password shorter than 6 characters, including an empty one, is rejected here.
        if (password.length() < 6) {
            mToast("密码长度至少为6位");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {
            mToast("再次输入密码不能为空");
            return;
        }
        // The comparison uses the exact text, so a trailing space in one field counts as a
        // mismatch.
        if (!againPassword.equals(password)) {
            mToast("两次输入密码不一致");
            return;
        }

        showProgress();
        UserAPI.register(name, code, password, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                // On success the login screen opens while this screen stays in place.
                openActivity(LoginActivity.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

}
