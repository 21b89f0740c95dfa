package com.evvaren.frulttreez.bus;

/**
 * A cart line was checked or unchecked; CartFragment recomputes the totals.
 */
public class OrderBus {

    /**
     * No fields; the event type alone asks for the recompute.
     */
    public OrderBus() {
    }
}
