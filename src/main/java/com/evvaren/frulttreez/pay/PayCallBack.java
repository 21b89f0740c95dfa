package com.evvaren.frulttreez.pay;

/**
 * The outcome of a payment app: call() when paid, fail() otherwise. Called on the main thread.
 */
public interface PayCallBack {

    /**
     * The payment app reported paid.
     */
    void call();

    /**
     * Every other outcome.
     */
    void fail();
}
