/*
 * Drives a password-reset screen: the user enters a username, requests a verification code, then
 * submits the code and a new password typed twice. Taps on the code label and the submit button
 * reach onViewClicked, which routes to getCode or forget. getCode sends the username through
 * UserAPI and, only from its success callback, runs timeDown to lock the code label for a
 * 60-second countdown. forget checks every field locally and calls UserAPI.findPassword only when
 * all checks pass, closing the screen on success. Both requests show a progress indicator before
 * sending and hide it in the callback's onFinish hook.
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

public class ForgetActivity extends BaseActivity {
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
    @BindView(R.id.btn_forget)
    TextView btnForget;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        setCenterTitle("忘记密码");
    }

    @Override
    public void initData() {
        // Html.fromHtml is used so the bracketed agreement title takes the green font colour while
        // the rest of the sentence keeps the default style.
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#1DA652'><middle>《用户协议》</middle></font>"));
    }

    @OnClick({R.id.tv_get_code, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.btn_forget:
                forget();
                break;
        }
    }


    /**
     * 倒计时
     */
    private void timeDown() {
        tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        // The label is disabled before the timer starts, so further taps cannot request another
        // code while the countdown runs.
        tvGetCode.setEnabled(false);
        // intervalRange emits 0 through 59, the first at once and then one per second, so the
        // label reads 60, 59 and so on down to 1. After value 59 the flow completes, and
        // doOnComplete restores the label text, style and clickability. observeOn moves these
        // callbacks to the main thread, which they need because they touch views.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    int num = aLong.intValue();
                    tvGetCode.setText("验证(" + (60 - num) + ")");
                    tvGetCode.setBackgroundResource(R.drawable.white_shape_greys_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(ForgetActivity.this, R.color.green));
                })
                .doOnComplete(() -> {
                    tvGetCode.setBackgroundResource(R.drawable.white_stoken_green_18);
                    tvGetCode.setTextColor(ContextCompat.getColor(ForgetActivity.this, R.color.green));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("验证");
                })
                .subscribe();
        // The subscription goes into the inherited compositeDisposable rather than being held in a
        // field here.
        compositeDisposable.add(disposable);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String name = etUsername.getText().toString();
        // A blank username stops here with a toast, before any progress indicator is shown or any
        // request is sent.
        if (TextUtils.isEmpty(name)) {
            mToast("用户名不能为空");
            return;
        }
        showProgress();
        UserAPI.findPasswordCode(name, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // timeDown is reached only through success, so the label stays clickable when the
                // server does not accept the request.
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
     * 忘记密码
     */
    private void forget() {
        String name = etUsername.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        String againPassword = etAgainPassword.getText().toString();
        // The checks run in order, and the first one that fails shows its toast and returns. For
        // example, a filled username with an empty code reports the code message without looking
        // at the passwords.
        if (TextUtils.isEmpty(name)) {
            mToast("用户名不能为空");
            return;
        }
        if (MyUtils.containsEmoji(name)) {
            mToast("内容不能包含Emoji");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mToast("密码不能为空");
            return;
        }
        // Passwords shorter than six characters are rejected. length() counts UTF-16 chars, not
        // visible symbols.
        if (password.length() < 6) {
            mToast("原密码长度至少为6位");
            return;
        }
        if (TextUtils.isEmpty(againPassword) || !againPassword.equals(password)) {
            mToast("两次输入密码不一致");
            return;
        }
        showProgress();
        UserAPI.findPassword(name, code, password, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Closing the activity on success returns the user to the previous screen.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
