/*
 * Wraps the answer of getGrantDetail. EsopGrantDetailActivity passes the vestings list straight to
 * its option or RSU detail adapter.
 */
package com.cyvavan.esop.bean.result;

import java.util.List;

/**
 * Detail of one grant; VestingsBean is one of its vestings.
 */
public class GrantDetailResult {
    /**
     * Left null when the answer has no list; nothing here replaces it with an empty one, unlike
     * the plan screen's listOf.
     */
    private List<VestingsBean> vestings;

    public List<VestingsBean> getVestings() {
        return vestings;
    }

    /** A vesting of the grant; status "CANCELED" carries remarks. */
    public static class VestingsBean {
        private String status;
        private String statusDisplay;
        private String date;
        /**
         * A number, unlike date and expiredDate, which stay text as sent.
         */
        private double vestedQty;
        private String expiredDate;
        private String remarks;

        public String getStatus() {
            return status;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public String getDate() {
            return date;
        }

        public double getVestedQty() {
            return vestedQty;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
