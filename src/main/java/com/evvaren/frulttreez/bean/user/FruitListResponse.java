/*
 * Carries one page of FruitBean records plus the total count, nested in Data, as a BaseResponse
 * payload. A pager can stop loading once the records it has gathered reach total.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.FruitBean;

import java.util.List;

/**
 * The user's fruits, paged.
 */
public class FruitListResponse extends BaseResponse {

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
        private List<FruitBean> records;
        /**
         * Counts every record across all pages, so it stays the same from page to page while
         * records changes.
         */
        private int total;

        public List<FruitBean> getRecords() {
            return records;
        }

        public void setRecords(List<FruitBean> records) {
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
