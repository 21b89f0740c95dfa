/*
 * Gives the tab fragments the same setup and helpers as BaseActivity, without the title bar or
 * refresh layout. onCreateView inflates getLayout(), binds ButterKnife to that view, and calls
 * initView(view) and then initData. onDestroyView clears subscriptions, dismisses the dialog and
 * unbinds. The cleanup happens when the view is destroyed rather than the fragment, so a fragment
 * whose view is rebuilt runs the whole sequence again.
 */
package com.evvaren.frulttreez.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of the tab fragments: inflates the layout, binds it and shares the screens' helpers.
 */
public abstract class BaseFragment extends Fragment implements OnRefreshLoadMoreListener {

    /**
     * Cleared in onDestroyView, and clear leaves the container usable for the next view of the
     * same fragment.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // Binds to the inflated view, since the fragment has no view of its own yet.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears subscriptions before unbinding, so no late result reaches released views.
        compositeDisposable.clear();
        hideProgress();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void showProgress() {
        if (progressDialog == null) {
            // The dialog is made once per fragment with the host activity as its context, and
            // reused after that.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void mToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(getActivity(), clazz).putExtras(bundle));
    }

    public void openActivity(Class<?> clazz, Parcelable parcelable) {
        // Uses the same "aaa" key as BaseActivity, so either base can open the same screens.
        startActivity(new Intent(getActivity(), clazz).putExtra("aaa", parcelable));
    }

    public void openActivity(Class<?> clazz, String value) {
        startActivity(new Intent(getActivity(), clazz).putExtra("aaa", value));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
