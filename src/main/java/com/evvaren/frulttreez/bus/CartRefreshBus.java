package com.evvaren.frulttreez.bus;

/**
 * The cart changed elsewhere; CartFragment reloads.
 */
public class CartRefreshBus {

    /**
     * No fields; the event type alone is the signal to reload.
     */
    public CartRefreshBus() {
    }
}
