/*
 * Collects a free-text remark in a dialog. When the user confirms with non-empty text, it posts
 * the text as a RemarkBean on the default RxBus and closes. The close icon dismisses without
 * posting anything. Views are bound in onCreateView and released in onDestroyView.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bus.RemarkBean;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.utils.ToastUtil;

public class RemarkFragment extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView. It is released once in onDestroyView, since a
     * second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_commit)
    TextView tvRemarkCommit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, since getDialog() is null otherwise. The
        // transparent background lets the layout draw its own panel.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_remark, null);
        unbinder = ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width becomes the value from MyUtils.getScreenWith, and height stays MATCH_PARENT.
        layoutParams.width = MyUtils.getScreenWith(getActivity());
        llPop.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_remark_commit})
    public void onViewClicked(View view) {
        // The keyboard is hidden before either action, so it is down both when the dialog closes
        // and while the empty-text toast shows.
        MyUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_remark_commit:
                // TextUtils.isEmpty only checks for zero length, so a remark of three spaces
                // passes and gets posted. With empty text the toast shows and the early return
                // keeps the dialog open.
                if (TextUtils.isEmpty(etRemark.getText().toString())) {
                    ToastUtil.showShortToast("请填写备注");
                    return;
                }

                // Subscribers receive the text that passed the check above, and the dialog closes
                // only after the post.
                RxBus.getDefault().post(new RemarkBean(etRemark.getText().toString()));
                dismiss();
                break;
        }
    }

}
