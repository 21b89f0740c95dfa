/*
 * Holds one order as a string id, an int status, a double amount and a long creation time, with no
 * parceling; the id is a String, so it may be null where the numeric fields default to 0.
 */
package com.evvaren.frulttreez.bean.order;

/**
 * An order of the user: its id, status (0 unpaid), amount and creation time.
 */
public class OrderBean {

    private String orderId;
    private int status;
    private double orderMoney;
    private long createTime;

    public OrderBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
