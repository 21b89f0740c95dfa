/*
 * Carries one setting as a BaseResponse payload whose single value is kept as a string. Numeric
 * settings have to be parsed by the caller.
 */
package com.evvaren.frulttreez.bean.user;

import com.evvaren.frulttreez.bean.BaseResponse;

/**
 * A setting value (freight, package rule...).
 */
public class ConfigResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The setting.
     */
    public static class Data {
        /**
         * Kept as a string whatever the setting, so a null here means no value was set.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
