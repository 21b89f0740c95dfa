/*
 * Wraps a BaseResponse around a Data payload of one page of TreeBean records and an int total. The
 * list and the count are set separately, so a page may hold fewer records than total, and records
 * stays null until setRecords runs.
 */
package com.evvaren.frulttreez.bean.tree;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The user's collected goods, paged.
 */
public class CollectResponse extends BaseResponse {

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
        private List<TreeBean> records;
        private int total;

        public List<TreeBean> getRecords() {
            return records;
        }

        public void setRecords(List<TreeBean> records) {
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
