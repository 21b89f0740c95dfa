package com.evvaren.frulttreez.bus;

/**
 * The order remark entered in RemarkFragment.
 */
public class RemarkBean {

    private String remark;

    /**
     * Set once here; there is no setter, so the remark cannot change later.
     */
    public RemarkBean(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
