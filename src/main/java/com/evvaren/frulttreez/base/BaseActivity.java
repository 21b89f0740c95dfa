/*
 * Gives every screen a shared frame and helpers. onCreate registers the activity with
 * ActivityGroupUtils and sets the base layout, which holds the title bar and a SmartRefreshLayout.
 * It then inflates the subclass's getLayout() into base_content, binds ButterKnife, and calls
 * initView and then initData. onDestroy undoes these steps in reverse: it disposes subscriptions,
 * dismisses the dialog, unbinds, and unregisters the activity. Subclasses override onRefresh and
 * onLoadMore, and enable the refresh layout themselves through getRootView.
 */
package com.evvaren.frulttreez.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.utils.ActivityGroupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of every screen: a title bar over the screen's layout, which sits in a refresh layout
 * (pull is off until a screen turns it on), and the helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnRefreshLoadMoreListener {

    /**
     * Subclasses add their Rx subscriptions here; onDestroy clears them so no result arrives after
     * the screen is gone.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private View titleBar;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private SmartRefreshLayout rootView;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    /**
     * A listener that screens pass to share calls. It toasts success, failure or cancel, and does
     * nothing when sharing starts.
     */
    protected UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            mToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            mToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mToast("分享取消");
        }
    };

    /**
     * The layout resource that onCreate inflates into base_content; it must not be a full screen
     * layout of its own.
     */
    protected abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGroupUtils.addActivity(this);
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.title_bar);
        tvTitle = findViewById(R.id.tv_center_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        rootView = findViewById(R.id.base_refresh);
        // Pull-to-refresh stays disabled until a subclass turns it on through getRootView.
        rootView.setEnabled(false);
        // The back arrow closes only this screen.
        findViewById(R.id.iv_base_back).setOnClickListener(view -> finish());
        // The subclass layout is attached inside base_content, so the title bar and refresh layout
        // wrap it.
        getLayoutInflater().inflate(getLayout(), findViewById(R.id.base_content), true);
        // Binding must follow the inflation, or ButterKnife would not find the subclass's views;
        // initView then relies on those bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before unbind, so no callback writes to views that are
        // unbound.
        compositeDisposable.clear();
        // The dialog is dismissed before the activity dies, so it does not outlive the activity's
        // window.
        hideProgress();
        unbinder.unbind();
        ActivityGroupUtils.removeActivity(this);
        super.onDestroy();
    }

    public BaseActivity getActivity() {
        return this;
    }

    public SmartRefreshLayout getRootView() {
        return rootView;
    }

    public void setCenterTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void setTitleBarColor(int colorRes) {
        titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void showRightText(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    public void setRightColor(int colorRes) {
        tvRight.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public void showImageRight(int res, View.OnClickListener listener) {
        ivRight.setImageResource(res);
        // the image shows in its frame, under its word
        ((View) ivRight.getParent()).setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }

    /**
     * The dialog is created on the first call and reused after that, and repeated calls just show
     * the same dialog.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was ever created or when it is already hidden.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void mToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtras(bundle));
    }

    /**
     * The Parcelable and String overloads both use the key "aaa", so the receiving screen must
     * read that key with the matching type.
     */
    public void openActivity(Class<?> clazz, Parcelable parcelable) {
        startActivity(new Intent(this, clazz).putExtra("aaa", parcelable));
    }

    public void openActivity(Class<?> clazz, String value) {
        startActivity(new Intent(this, clazz).putExtra("aaa", value));
    }

    /**
     * Screens that show the user passed to them fill their fields here.
     */
    public void showUser() {

    }

    /**
     * Empty by default; screens that enable the refresh layout override this and onLoadMore.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
