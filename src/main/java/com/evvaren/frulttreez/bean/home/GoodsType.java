package com.evvaren.frulttreez.bean.home;

/**
 * A goods category: its rank (the list filter) and its name.
 */
public class GoodsType {

    /**
     * rank, not typeName, is the value the list filters on.
     */
    private int rank;
    private String typeName;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
