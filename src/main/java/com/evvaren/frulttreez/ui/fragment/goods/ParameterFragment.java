/*
 * Shows a read-only panel of goods parameters in a dialog. onViewCreated reads a GoodsInfoBean
 * under key "aaa" and an optional GoodsSizeBean under key "size" from the fragment arguments. It
 * then copies the size name and several shop-goods fields into text views. Tapping the top strip
 * or the confirm view dismisses the dialog. Views are bound in onCreateView and released in
 * onDestroyView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.utils.MyUtils;

public class ParameterFragment extends DialogFragment {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_goods_season)
    TextView tvGoodsSeason;
    @BindView(R.id.tv_goods_pack)
    TextView tvGoodsPack;
    @BindView(R.id.tv_goods_organic)
    TextView tvGoodsOrganic;
    @BindView(R.id.tv_goods_place)
    TextView tvGoodsPlace;
    @BindView(R.id.tv_goods_province)
    TextView tvGoodsProvince;
    @BindView(R.id.tv_goods_sure)
    TextView tvGoodsSure;
    Unbinder unbinder;
    /**
     * Must be supplied under "aaa", because onViewCreated reads it unconditionally.
     */
    GoodsInfoBean bean;
    /**
     * Optional argument under "size". When it is absent, the first entry of the bean's size list
     * takes its place.
     */
    GoodsSizeBean goodsSizeBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, since getDialog() is null otherwise. The
        // transparent background lets the layout draw its own panel.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_parameter, null);
        unbinder = ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so the fragment has to receive a Bundle through
        // setArguments before it is shown.
        Bundle arguments = getArguments();
        bean = arguments.getParcelable("aaa");
        goodsSizeBean = arguments.getParcelable("size");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = MyUtils.getScreenWith(getActivity());
        llTop.setLayoutParams(layoutParams);

        // Without a selected size, show the first one
        if (goodsSizeBean == null) {
            // Precondition: when no size was passed, bean.getGoodsSize() must hold at least one
            // entry, or get(0) throws IndexOutOfBoundsException.
            goodsSizeBean = bean.getGoodsSize().get(0);
        }

        tvGoodsWeight.setText(goodsSizeBean.getSizeName());
        tvGoodsSeason.setText(bean.getShopGoods().getSeason());
        tvGoodsPack.setText(bean.getShopGoods().getPackingMethod());
        // Only 0 means not organic and shows 否. Any other value, such as 1, 2 or -1, shows 是.
        tvGoodsOrganic.setText(bean.getShopGoods().getIsOrganic() == 0 ? "否" : "是");
        tvGoodsPlace.setText(bean.getShopGoods().getPlaceOfOrigin());
        tvGoodsProvince.setText(bean.getShopGoods().getTreeArea());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({ R.id.view_top, R.id.tv_goods_sure })
    public void onClick(View view) {
        // Both ids dismiss, so the top strip works as a tap-outside close next to the confirm
        // view.
        switch (view.getId()) {
            case R.id.view_top:
            case R.id.tv_goods_sure:
                dismiss();
                break;
        }
    }

}
