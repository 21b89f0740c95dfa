/*
 * Dialog for choosing how to recharge, built on the withdraw-style layout. After inflation it
 * relabels the title and two options and hides the bank row and divider. Choosing tvWithdrawAlipay
 * or tvWithdrawWechat posts a PayTypeBus on RxBus and closes the dialog; the top area closes it
 * without posting. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bus.PayTypeBus;
import com.evvaren.frulttreez.utils.RxBus;

public class ExchargeStyleFragment extends DialogFragment {
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_withdraw_bank)
    TextView tvWithdrawBank;
    @BindView(R.id.tv_withdraw_alipay)
    TextView tvWithdrawAlipay;
    @BindView(R.id.tv_withdraw_wechat)
    TextView tvWithdrawWechat;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent background leaves only the inflated layout visible and not the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so the root's layout params from the XML are not applied by
        // the inflater.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw_style, null);
        // The Unbinder is kept so onDestroyView can release the bindings; unbinding a second time
        // would throw.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStyle.setText("选择充值方式");
        tvWithdrawAlipay.setText("支付宝充值");
        tvWithdrawWechat.setText("微信充值");
        // The bank row and its divider are hidden, so only two choices remain visible.
        viewLine.setVisibility(View.GONE);
        tvWithdrawBank.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.view_top, R.id.tv_withdraw_bank, R.id.tv_withdraw_alipay, R.id.tv_withdraw_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_top:
                dismiss();
                break;
            // The bank row is hidden, but a tap still only closes the dialog without posting
            // anything.
            case R.id.tv_withdraw_bank:
                dismiss();
                break;
            case R.id.tv_withdraw_alipay:
                // Subscribers tell the method apart by the value: 0 for tvWithdrawAlipay, 1 for
                // tvWithdrawWechat.
                RxBus.getDefault().post(new PayTypeBus(0));
                dismiss();
                break;
            case R.id.tv_withdraw_wechat:
                RxBus.getDefault().post(new PayTypeBus(1));
                dismiss();
                break;
        }
    }
}
