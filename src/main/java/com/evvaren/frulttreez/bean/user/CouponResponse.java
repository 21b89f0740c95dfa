/*
 * Carries one page of Coupon records plus the total count across all pages, nested in Data, as a
 * BaseResponse payload.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

import java.util.List;

/**
 * Coupons, paged.
 */
public class CouponResponse extends BaseResponse {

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
        private List<Coupon> records;
        /**
         * Counts every matching record, not just this page's, so comparing it with the records
         * loaded so far shows whether more pages remain.
         */
        private int total;

        public List<Coupon> getRecords() {
            return records;
        }

        public void setRecords(List<Coupon> records) {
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
