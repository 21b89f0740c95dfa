/*
 * Wraps a BaseResponse around a Data payload holding one page of OrderBean records and a total
 * count. The total is an int set apart from the records list, so records.size() can be smaller
 * than total when more pages exist.
 */
package com.evvaren.frulttreez.bean.order;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The user's orders, paged.
 */
public class OrderListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The paged payload: one page of records and the total count.
     */
    public static class Data {
        private List<OrderBean> records;
        private int total;

        public List<OrderBean> getRecords() {
            return records;
        }

        public void setRecords(List<OrderBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
