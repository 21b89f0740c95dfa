package com.evvaren.frulttreez.bus;

/**
 * Show all evaluations: GoodsActivity selects the evaluation tab.
 */
public class EvaluteBus {

    /**
     * No fields; receiving the event is the whole message.
     */
    public EvaluteBus() {
    }
}
