/*
 * Settings screen that shows the current cache size and handles four tappable rows. onViewClicked
 * dispatches on the clicked view's id. Password change and feedback open only for a logged-in
 * user. Logout and cache clearing each first ask for confirmation in a ConfirmDialog. The injected
 * view fields are filled by the ButterKnife binding class.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.utils.ActivityGroupUtils;
import com.evvaren.frulttreez.utils.CacheUtil;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.widget.ConfirmDialog;
import com.evvaren.frulttreez.widget.MyItemTextView;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_change_password)
    MyItemTextView tvChangePassword;
    @BindView(R.id.tv_opinion)
    MyItemTextView tvOpinion;
    @BindView(R.id.sw_alert)
    SwitchCompat swAlert;
    @BindView(R.id.exit_login)
    TextView exitLogin;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    public void initView() {
        setCenterTitle("设置");
        // Gives the alert switch a custom track drawable.
        swAlert.setTrackResource(R.drawable.switch_shape);

        // The cache size is read once when the view is set up. After that it changes only when the
        // clear-cache action sets it directly.
        tvCache.setText(CacheUtil.getInstance().getCacheSize(this));
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_change_password, R.id.tv_opinion, R.id.exit_login, R.id.rl_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:  // 修改密码
                // When the user is not logged in, the method returns without opening anything.
                if (MyUtils.isLogin(getActivity())) {
                    openActivity(ChangePasswordActivity.class);
                }else{
                    return;
                }
                break;

            case R.id.tv_opinion:  // 意见反馈
                if (MyUtils.isLogin(getActivity())) {
                    openActivity(OpinionFeedbackActivity.class);
                }else{
                    return;
                }
                break;

            case R.id.exit_login:  // 退出账号
                // Only the right-hand confirm button has an action. The dialog is given null for
                // the other listener.
                ConfirmDialog.showDialog(this, "温馨提示", "您确定退出登录吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog confirmDialog) {
                        // All activities are finished first, then the auth state is destroyed,
                        // then login opens. Any exception from destroy is caught and printed, so
                        // the login screen still opens.
                        ActivityGroupUtils.finishAllActivity();
                        try {
                            AuthManager.destroy(SettingActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        openActivity(LoginActivity.class);
                    }
                });
                break;

            // rl_cache has no field of its own. It is bound only for clicks, while tvCache shows
            // the size.
            case R.id.rl_cache:
                ConfirmDialog.showDialog(this, "温馨提示", "您确定清空缓存吗？", "取消", "确定", null,
                        new ConfirmDialog.OnRightListener() {
                            @Override
                            public void onClick(ConfirmDialog confirmDialog) {
                                CacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                                // The label is set to a fixed zero value instead of recomputing
                                // the size after clearing.
                                tvCache.setText("0.00M");
                            }
                        });
                break;
        }
    }
}
