package com.evvaren.frulttreez.bus;

import com.evvaren.frulttreez.bean.tree.TreeBean;

/**
 * A cart line's quantity changed (CartAdapter -> CartFragment).
 */
public class CartBus {

    private TreeBean bean;

    /**
     * Carries the changed line itself so the receiver can find it.
     */
    public CartBus(TreeBean bean) {
        this.bean = bean;
    }

    public TreeBean getBean() {
        return bean;
    }
}
