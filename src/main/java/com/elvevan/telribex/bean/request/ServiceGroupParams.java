/*
 * Wraps a single int, primaryType, inside a nested object held in the found field, giving a
 * two-level request shape.
 */
package com.elvevan.telribex.bean.request;

public class ServiceGroupParams {

    public DataBean found;

    public DataBean getFound() {
        return found;
    }

    public void setFound(DataBean found) {
        this.found = found;
    }

    public static class DataBean {

        /**
         * Defaults to 0 until set.
         */
        public int primaryType;

        public int getPrimaryType() {
            return primaryType;
        }

        public void setPrimaryType(int primaryType) {
            this.primaryType = primaryType;
        }
    }
}
