package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * A money or score log, paged.
 */
public class MoneyLogResponse extends BaseResponse {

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
        /**
         * One page only. total counts every log line, so keep loading while the loaded records are
         * fewer than total.
         */
        private List<MoneyLog> records;
        private int total;

        public List<MoneyLog> getRecords() {
            return records;
        }

        public void setRecords(List<MoneyLog> records) {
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
