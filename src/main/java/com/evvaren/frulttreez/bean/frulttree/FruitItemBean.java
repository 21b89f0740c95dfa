/*
 * Pairs one GoodsBean with one GoodsSizeBean in a plain holder without Parcelable support; both
 * references start null and setters store them as given.
 */
package com.evvaren.frulttreez.bean.frulttree;

import com.evvaren.frulttreez.bean.tree.GoodsBean;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;

/**
 * A fruit on sale: its goods and its one size.
 */
public class FruitItemBean {

    private GoodsBean goods;
    private GoodsSizeBean goodsSize;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public GoodsSizeBean getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(GoodsSizeBean goodsSize) {
        this.goodsSize = goodsSize;
    }
}
