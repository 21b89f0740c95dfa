package com.evvaren.frulttreez.bean.account;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * The user's bound withdraw accounts, paged.
 */
public class BankListResponse extends BaseResponse {

    /**
     * This typed field, not BaseResponse's Object data, holds the page, and this getter returns
     * it.
     */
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
        private List<BankBean> records;
        /**
         * Counts the records over all pages, while records holds only the page asked for.
         */
        private int total;

        public List<BankBean> getRecords() {
            return records;
        }

        public void setRecords(List<BankBean> records) {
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
