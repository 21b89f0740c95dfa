/*
 * Shows a dialog for choosing one size of a goods item and a quantity. The goods item, an optional
 * preselected size and a type come from the arguments. The size list feeds a single-choice tag
 * layout, and choosing a tag swaps the image, price, stock and count shown. Plus and minus keep
 * the count between 1 and the chosen size's stock. Confirming writes the type and count into the
 * selected size object, posts it on RxBus and dismisses. goodsSizeBean is the current selection,
 * shared by setup, the tag listener and the click handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.ui.adapter.TagAdapter;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.utils.ToastUtil;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.evvaren.frulttreez.widget.tag.FlowTagLayout;

public class SpecificationFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_pop_info)
    TextView tvPopInfo;
    @BindView(R.id.tv_pop_price)
    TextView tvPopPrice;
    @BindView(R.id.iv_samll_logo)
    ShapeImageView ivSamllLogo;
    @BindView(R.id.tv_pop_inventory)
    TextView tvPopInventory;
    @BindView(R.id.iv_pop_del)
    ImageView ivPopDel;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.iv_goods_add)
    ImageView ivGoodsAdd;
    @BindView(R.id.tv_pop_sure)
    TextView tvPopSure;
    @BindView(R.id.tag_layout)
    FlowTagLayout tag_layout;
    @BindView(R.id.iv_goods_reduce)
    ImageView ivGoodsReduce;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;

    GoodsInfoBean bean;
    GoodsSizeBean goodsSizeBean;
    /**
     * Copied onto the selected size at confirmation, so the object posted on RxBus carries it.
     */
    int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_specification, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bean = getArguments().getParcelable("aaa");
        goodsSizeBean = getArguments().getParcelable("size");
        type = getArguments().getInt("type");
        // With no size list there is nothing to show, so the dialog closes before any view is
        // filled in.
        if (bean.getGoodsSize() == null) {
            dismiss();
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity());
        rlPop.setLayoutParams(params);

        final TagAdapter adapter = new TagAdapter(bean.getGoodsSize(), getActivity());
        // 单选模式
        tag_layout.setTagCheckedMode(1);
        // A preselected size is matched by id, not by reference. If none matches, no tag is
        // highlighted, but goodsSizeBean still holds the passed size and its values are shown.
        if (goodsSizeBean != null) {
            for (int i = 0; i < bean.getGoodsSize().size(); i++) {
                if (bean.getGoodsSize().get(i).getId() == goodsSizeBean.getId()) {
                    adapter.setPosition(i);
                    break;
                }
            }
        } else {
            // Without a preselection the first size is used, which needs the list to be non-empty.
            goodsSizeBean = bean.getGoodsSize().get(0);// 默认选中第一项
            adapter.setPosition(0);
        }
        tag_layout.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Each tap replaces the current size and shows that size's own stored count, so a count
        // changed before switching is not carried over.
        tag_layout.setOnTagSelectListener((parent, position, isChecked) -> {
            goodsSizeBean = bean.getGoodsSize().get(position);
            GlideUtils.load(getActivity(), ivSamllLogo, goodsSizeBean.getGoodsImg());
            tvPopPrice.setText(MyUtils.getMoney(getActivity(), goodsSizeBean.getPrice()));
            tvPopInventory.setText(String.format("库存:%s件", goodsSizeBean.getStock()));
            adapter.setPosition(position);
            tvGoodsCount.setText(goodsSizeBean.getCount() + "");
        });

        // Fills the header for the initial selection, because the listener runs only on later
        // taps.
        GlideUtils.load(getActivity(), ivSamllLogo, goodsSizeBean.getGoodsImg());
        tvPopPrice.setText(MyUtils.getMoney(getActivity(), goodsSizeBean.getPrice()));
        tvPopInventory.setText(String.format("库存:%s件", goodsSizeBean.getStock()));
        tvGoodsCount.setText(goodsSizeBean.getCount() + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_pop_del, R.id.iv_goods_reduce, R.id.iv_goods_add, R.id.tv_pop_sure})
    public void onViewClicked(View view) {
        // The count is read back from the text on each click, so the shown text is the only store
        // of the quantity and must hold a plain integer.
        int count = Integer.valueOf(tvGoodsCount.getText().toString());
        switch (view.getId()) {
            case R.id.iv_pop_del:
                dismiss();
                break;
            case R.id.iv_goods_reduce:
                // Minus stops at 1: at count 1 the text is rewritten as 1.
                if (count > 1) {
                    count = count - 1;
                }
                tvGoodsCount.setText(count + "");
                break;
            case R.id.iv_goods_add:
                // Plus is refused at the stock limit. With stock 5 and count 5 a toast appears and
                // the count stays 5; with count 4 it becomes 5.
                if (count < goodsSizeBean.getStock()) {
                    tvGoodsCount.setText((count + 1) + "");
                } else {
                    ToastUtil.showShortToast("库存不足");
                    return;
                }
                break;
            case R.id.tv_pop_sure:
                // The selection object itself is changed and posted. When it came from the size
                // list, that list entry now holds the new type and count.
                goodsSizeBean.setType(type);
                goodsSizeBean.setCount(Integer.valueOf(tvGoodsCount.getText().toString()));
                RxBus.getDefault().post(goodsSizeBean);
                dismiss();
                break;
        }
    }
}
