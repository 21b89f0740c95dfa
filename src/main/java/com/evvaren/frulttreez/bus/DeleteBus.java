package com.evvaren.frulttreez.bus;

import com.evvaren.frulttreez.bean.tree.TreeBean;

/**
 * A cart line is deleted (CartAdapter -> CartFragment).
 */
public class DeleteBus {

    private TreeBean orderBean;

    /**
     * Carries the line itself so the receiver can match its cartId.
     */
    public DeleteBus(TreeBean orderBean) {
        this.orderBean = orderBean;
    }

    public TreeBean getOrderBean() {
        return orderBean;
    }
}
