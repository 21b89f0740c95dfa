package com.evvaren.frulttreez.bus;

/**
 * Ask for a size: type 1 buy now, 2 add to cart (GoodsActivity -> GoodsFragment).
 */
public class GoodsSizeBus {

    private int type;

    /**
     * Only 1 and 2 are documented; other values have no meaning.
     */
    public GoodsSizeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
