package com.evvaren.frulttreez.ui.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.ui.activity.my.wallet.AmountListActivity;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * 提现方式: Alipay opens AmountListActivity with 1, WeChat with 2; the dimmed area above closes the
 * dialog.
 */
public class WithdrawStyleFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent background removes the default dialog frame, so only the layout's own
        // panels show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw_style, null);
        // The 1 and 2 are passed to AmountListActivity as they stand.
        view.findViewById(R.id.tv_withdraw_alipay).setOnClickListener(v -> MyUtils.openActivity(getActivity(), AmountListActivity.class, 1));
        view.findViewById(R.id.tv_withdraw_wechat).setOnClickListener(v -> MyUtils.openActivity(getActivity(), AmountListActivity.class, 2));
        // No account screen serves a bank card, so the bank row and its divider are hidden.
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        view.findViewById(R.id.tv_withdraw_bank).setVisibility(View.GONE);
        // view_top fills the area outside the options, so a tap there closes the dialog without
        // choosing.
        view.findViewById(R.id.view_top).setOnClickListener(v -> dismiss());
        return view;
    }
}
