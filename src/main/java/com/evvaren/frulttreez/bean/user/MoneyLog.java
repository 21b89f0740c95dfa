package com.evvaren.frulttreez.bean.user;

/**
 * One line of a money or score log: what it was, the amount (negative when spent) and when.
 */
public class MoneyLog {

    private String remark;
    /**
     * Signed, so a running total is the plain sum; for example, +50 and -20 give 30.
     */
    private double money;
    private long createTime;

    public MoneyLog() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
