package com.evvaren.frulttreez.bus;

/**
 * The picked recharge method: 0 Alipay, 1 WeChat (ExchargeStyleFragment).
 */
public class PayTypeBus {

    private int type;

    /**
     * Only 0 and 1 are documented; other values have no meaning.
     */
    public PayTypeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
