package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.MoneyLog;
import com.evvaren.frulttreez.utils.DateUtils;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * A line of the money or score log: what it was, when, and the amount.
 */
public class BillAdapter extends BaseRecyclerAdapter<MoneyLog> {

    public BillAdapter() {
        super(R.layout.listitem_bill);
    }

    @Override
    protected void convert(ViewHolder helper, MoneyLog item) {
        // All three texts are set on every bind, because a recycled row would otherwise keep the
        // previous line's values.
        helper.setText(R.id.tv_bill_title, item.getRemark())
                .setText(R.id.tv_bill_time, DateUtils.getYMDHM(item.getCreateTime()))
                .setText(R.id.tv_bill_money, MyUtils.getMoneys(helper.itemView.getContext(), item.getMoney()));
    }
}
