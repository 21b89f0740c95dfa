package com.evvaren.frulttreez.bus;

/**
 * The user's fruit changed; the fruit list reloads.
 */
public class OrderRefreshBus {

    /**
     * No fields; the event type alone asks for the reload.
     */
    public OrderRefreshBus() {
    }
}
