/*
 * Shows the about screen with a version label and two tappable rows: one checks the server for an
 * update, and the other opens the user agreement in H5Activity. Clicks arrive through
 * onViewClicked, which switches on the view id. update asks UserAPI for the latest version and,
 * depending on its code and status, either shows a toast that the app is current or shows an
 * update dialog. The dialog's confirm button hands the Version to DownloadUtil to install.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.H5;
import com.evvaren.frulttreez.bean.user.Version;
import com.evvaren.frulttreez.bean.user.VersionResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.H5Activity;
import com.evvaren.frulttreez.utils.DownloadUtil;
import com.evvaren.frulttreez.widget.ConfirmDialog;
import com.evvaren.frulttreez.widget.MyItemTextView;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.tv_version)
    MyItemTextView tvVersion;
    @BindView(R.id.tv_agreement)
    MyItemTextView tvAgreement;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setCenterTitle("关于我们");
    }

    @Override
    public void initData() {
        // The label is a fixed literal and is separate from the number that update compares
        // against.
        tvVersion.setMsg("v2.0");
    }

    @OnClick({R.id.tv_version, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                update();
                break;
            case R.id.tv_agreement:
                openActivity(H5Activity.class, new H5("用户协议", "https://203.0.113.10/dictionary/agreement"));
                break;
        }
    }

    private void update() {
        UserAPI.update(new BaseUICallBack<VersionResponse>(VersionResponse.class) {
            @Override
            public void success(VersionResponse response) {
                // A response with no data is treated the same as being up to date.
                if (response.getData() == null) {
                    mToast("当前版本为最新版本");
                    return;
                }
                // A server code of 2 or less stops with the up-to-date toast, while a code of 3
                // goes on to the status check. With status 0 an optional dialog is shown, with
                // status 1 a forced alert is shown, and any other status shows nothing.
                Version version = response.getData();
                //比较版本号
                if (version.getCode() <= 2) {
                    mToast("当前版本为最新版本");
                    return;
                }

                //状态(0非强制更新，1强制更新)
                if (version.getStatus() == 0) {
                    //非强制更新
                    ConfirmDialog.showDialog(AboutUsActivity.this,
                            "检测更新",
                            version.getContent(),
                            "暂不",
                            "立即更新",
                            null,
                            new ConfirmDialog.OnRightListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    // Runs only when the user picks the right-hand button of the
                                    // optional-update dialog.
                                    DownloadUtil.get().installApk(AboutUsActivity.this, version);
                                }
                            });
                } else if (version.getStatus() == 1) {
                    //强制更新
                    ConfirmDialog.showAlert(AboutUsActivity.this,
                            "检测更新",
                            version.getContent(),
                            "立即更新",
                            new ConfirmDialog.OnRightListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    // The forced-update alert is given a single button text, so
                                    // installing this Version is the only action it offers.
                                    DownloadUtil.get().installApk(AboutUsActivity.this, version);
                                }
                            });
                }
            }
        });
    }
}
