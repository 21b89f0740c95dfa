/*
 * Shows claimable coupons and turns a row tap into a Coupon for the owner. The constructor
 * registers an item listener on the base adapter that looks the coupon up by data position and
 * forwards it to the OnClickListener set later through setOnClickListener.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.Coupon;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A coupon to claim: name and discount; a tap hands the Coupon to the OnClickListener.
 */
public class ExchargeAdapter extends BaseRecyclerAdapter<Coupon> {

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(Coupon coupon);
    }

    public ExchargeAdapter() {
        super(R.layout.listitem_excharge);
        // Set in the constructor, so a later setOnItemClickListener from outside replaces it and
        // the OnClickListener is then no longer called.
        setOnItemClickListener((adapter, view, position) -> {
            // Taps made before setOnClickListener is called are ignored.
            if (onClickListener != null) {
                onClickListener.onClick(getItem(position));
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(ViewHolder helper, Coupon item) {
        helper.setText(R.id.tv_coupon_name, item.getCouponName())
                .setText(R.id.tv_coupon_money, MyUtils.getMoney(helper.itemView.getContext(), item.getDiscount()));
    }
}
