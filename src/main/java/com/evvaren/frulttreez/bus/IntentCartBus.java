/*
 * Event that carries one int position, fixed at construction and read through getPosition.
 */
package com.evvaren.frulttreez.bus;

/**
 * Show the cart tab.
 */
public class IntentCartBus {

    private int position;

    public IntentCartBus(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
