package com.evvaren.frulttreez.bus;

/**
 * An uploaded image: its stored key (UpLoadImageUtils -> PersionalInfoActivity).
 */
public class UpLoadBus {

    /**
     * Null until setKey is called, since no constructor sets it.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
