package com.evvaren.frulttreez.bean.cart;

import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.tree.TreeBean;

import java.util.List;

/**
 * The cart: its lines, each a TreeBean with cartId, goods, size and quantity.
 */
public class CartResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The cart payload.
     */
    public static class Data {
        /**
         * Each element is one cart line, and its cartId is what CartAPI.getCartEdit and delMore
         * take.
         */
        private List<TreeBean> goodsSizeVoList;

        public List<TreeBean> getGoodsSizeVoList() {
            return goodsSizeVoList;
        }

        public void setGoodsSizeVoList(List<TreeBean> goodsSizeVoList) {
            this.goodsSizeVoList = goodsSizeVoList;
        }
    }
}
