/*
 * Binds each OrderBean to one listitem_order row. The order id gets a label prefix, the numeric
 * status becomes a text label, and time and money are formatted by DateUtils and MyUtils.
 */
package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.order.OrderBean;
import com.evvaren.frulttreez.utils.DateUtils;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * An order: its id, status (0 unpaid), time and amount.
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderBean> {

    public OrderAdapter() {
        super(R.layout.listitem_order);
    }

    @Override
    protected void convert(ViewHolder helper, OrderBean item) {
        // Only status 0 shows 待付款, and every other value shows 已付款. With an order id of 123, the
        // first line reads 订单号：123.
        helper.setText(R.id.tv_order_id, String.format("订单号：%s", item.getOrderId()))
                .setText(R.id.tv_order_status, item.getStatus() == 0 ? "待付款" : "已付款")
                .setText(R.id.tv_order_time, DateUtils.getYMDHM(item.getCreateTime()))
                .setText(R.id.tv_order_money, MyUtils.getMoney(helper.itemView.getContext(), item.getOrderMoney()));
    }
}
