package com.cyvavan.market.bean;

/**
 * The user's fund suitability review: risk result (e.g. "R4"), whether derivatives are allowed, and the
 * assessment status ("Expired", "ExpiringSoon", ...) with its expiry date (yyyy-MM-dd).
 */
public class FundReviewResultBean {
    private String result;
    private String assessmentStatus;
    private String expiryDate;
    private boolean isDerivative;

    public String getResult() {
        return result;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public boolean isIsDerivative() {
        return isDerivative;
    }
}
