/*
 * Holds one fruit delivery record: its id, the fruit amount as a double so fractional amounts fit,
 * and an integer status.
 */
package com.evvaren.frulttreez.bean.frulttree;

/**
 * A delivery of the user's fruit (confirmed on receipt).
 */
public class ExpressFruits {

    private int id;
    private double fruitNum;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getFruitNum() {
        return fruitNum;
    }

    public void setFruitNum(double fruitNum) {
        this.fruitNum = fruitNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
