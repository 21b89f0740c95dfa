/*
 * Shows an invoice form in a dialog. onCreateView inflates the layout and binds its views.
 * onViewCreated sets the panel width and toggles the unit field to match the chosen title option,
 * and both the close icon and the confirm view dismiss the dialog. Bound views are valid only
 * between onCreateView and onDestroyView, where unbinder releases them.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.utils.MyUtils;

public class InvoiceFragment extends DialogFragment {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rg_invoice_type)
    RadioGroup rgInvoiceType;
    @BindView(R.id.rg_invoice_rise)
    RadioGroup rgInvoiceRise;
    @BindView(R.id.et_invoice_name)
    EditText etInvoiceName;
    @BindView(R.id.et_invoice_unit)
    EditText etInvoiceUnit;
    @BindView(R.id.rg_invoice_content)
    RadioGroup rgInvoiceContent;
    @BindView(R.id.tv_invoice_sure)
    TextView tvInvoiceSure;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    /**
     * Returned by ButterKnife.bind in onCreateView. It must be unbound exactly once, in
     * onDestroyView, because a second unbind throws.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout draw its own panel. This assumes the
        // fragment is shown as a dialog, since getDialog() returns null otherwise.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a null parent the root's layout_ attributes are ignored, so the panel's size is set
        // in code in onViewCreated.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invoice, null);
        unbinder = ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width becomes the value MyUtils.getScreenWith returns, while height stays MATCH_PARENT.
        layoutParams.width = MyUtils.getScreenWith(getActivity());
        llPop.setLayoutParams(layoutParams);

        rgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> {});
        rgInvoiceRise.setOnCheckedChangeListener((group, checkedId) -> {
            // Checking rb_invoice_rise_one hides the unit field and sets the name hint to 名称. Any
            // other checked id shows the unit field and asks for a unit name, and that includes -1
            // when the group is cleared.
            if (checkedId == R.id.rb_invoice_rise_one) {
                etInvoiceUnit.setVisibility(View.GONE);
                etInvoiceName.setHint("名称");
            } else {
                etInvoiceUnit.setVisibility(View.VISIBLE);
                etInvoiceName.setHint("请输入单位名称");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_invoice_sure})
    public void onViewClicked(View view) {
        // Both ids fall through to the same dismiss, so confirming closes the dialog exactly as
        // the close icon does.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_invoice_sure:
                dismiss();
                break;
        }
    }

}
