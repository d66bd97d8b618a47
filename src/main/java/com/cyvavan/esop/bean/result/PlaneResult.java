/*
 * Holds one plan as getPlanDetail returns it. EquityIncentivePlanActivity shows each of the four
 * lists in its own list and stores planId as the plan that the grant-detail and withdraw calls act
 * on. Quantities come partly as text and partly as double, so code reading them must handle both
 * kinds. Any list may be null; the plan screen replaces a null list with an empty one before
 * building adapters.
 */
package com.cyvavan.esop.bean.result;

import java.util.List;

/**
 * An incentive plan of the user; the nested beans are its grant, vesting, exercise and repurchase items.
 */
public class PlaneResult {
    /**
     * Copied into EquityIncentivePlanActivity.currentPlanId each time a plan is shown;
     * getGrantDetail and withdrawExercise then send it as planId.
     */
    private int planId;
    private String incentiveType;
    /**
     * Passed unchanged to ExerciseAdapter when the exercise list is built.
     */
    private boolean virtualAccount;
    private List<GrantsBean> grants;
    private List<VestingsBean> vestings;
    private List<ExercisesBean> exercises;
    private List<RepurchasesBean> repurchases;

    public int getPlanId() {
        return planId;
    }

    /** "RSU" or "OPTION" (PlaneOption). */
    public String getIncentiveType() {
        return incentiveType;
    }

    public boolean isVirtualAccount() {
        return virtualAccount;
    }

    public List<GrantsBean> getGrants() {
        return grants;
    }

    public List<VestingsBean> getVestings() {
        return vestings;
    }

    public List<ExercisesBean> getExercises() {
        return exercises;
    }

    public List<RepurchasesBean> getRepurchases() {
        return repurchases;
    }

    /** A repurchase offer of the plan, whose detail screen answers it. */
    public static class RepurchasesBean {
        private int id;
        private String repurchaseQuantity;
        private String currencyCode;

        /**
         * Passed to EsopRepoDetailActivity.start when the plan screen's repurchase row is tapped.
         */
        public int getId() {
            return id;
        }

        /**
         * Shown after the plan's title text in the plan screen's repurchase row.
         */
        public String getRepurchaseQuantity() {
            return repurchaseQuantity;
        }

        /**
         * Passed to the repurchase detail screen together with the id.
         */
        public String getCurrencyCode() {
            return currencyCode;
        }
    }

    /** A grant: number, date, granted, vested and unvested quantity. */
    public static class GrantsBean {
        private String number;
        private String date;
        /**
         * Text, unlike vestedQty and unvestedQty below, which are doubles.
         */
        private String grantQty;
        private double vestedQty;
        private double unvestedQty;

        /**
         * Opens the grant's detail: it is passed as GRANT_NUMBER and then sent as number to
         * getGrantDetail.
         */
        public String getNumber() {
            return number;
        }

        public String getDate() {
            return date;
        }

        public String getGrantQty() {
            return grantQty;
        }

        public double getVestedQty() {
            return vestedQty;
        }

        public double getUnvestedQty() {
            return unvestedQty;
        }
    }

    /** A vesting of a grant; status "CANCELED" carries remarks. */
    public static class VestingsBean {
        private String grantNumber;
        private String status;
        private String statusDisplay;
        private String date;
        private double vestedQty;
        private String expiredDate;
        private String remarks;

        public String getGrantNumber() {
            return grantNumber;
        }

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

    /** An exercise request; status is an ExerciseStatus name. */
    public static class ExercisesBean {
        private String number;
        private String status;
        private String statusDisplay;
        private String date;
        private String exerciseQty;
        private String methodDisplay;

        /**
         * The value withdrawExercise sends as number when a pending request is withdrawn.
         */
        public String getNumber() {
            return number;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }

        public String getDate() {
            return date;
        }

        public String getExerciseQty() {
            return exerciseQty;
        }

        public String getMethodDisplay() {
            return methodDisplay;
        }
    }
}
