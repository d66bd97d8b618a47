/*
 * Describes one fund holding inside FundAccountAssetBean's per-currency entries. The server fields
 * have getters only, while showTool and currency are the only fields with setters and hold
 * client-side row state. Amounts and yields are kept as text, so sums or comparisons need parsing
 * first.
 */
package com.cyvavan.trade.bean;

import java.util.List;

/**
 * One fund holding of the fund account: name, ISIN, amounts and returns (as text), trade flags, risk level, and
 * the local row state (tool row open, currency 0 = HKD / 1 = other).
 */
public class Position {
    private FundName fundName;
    private String fundIsin;
    private String assetClassType;
    private String amount;
    private String availableQuantity;
    private String totalYield;
    private String totalReturn;
    private String newGains;
    /**
     * The risk level is an int, and the class does not check its range.
     */
    private int riskLevel;
    /**
     * The getter hands back the stored list itself, so a change made through it changes this
     * holding.
     */
    private List<String> supportRegions;
    /**
     * The trade flags default to false, and their getters use the get prefix rather than is.
     */
    private boolean buyFlag;
    private boolean sellFlag;
    private boolean displayFlag;
    private boolean complexProductFlag;
    private boolean professionalInvestorFlag;
    /**
     * True while this row's tool bar is open; it starts false.
     */
    private boolean showTool;
    private int currency;

    public FundName getFundName() {
        return fundName;
    }

    public String getFundIsin() {
        return fundIsin;
    }

    public String getAssetClassType() {
        return assetClassType;
    }

    public String getAmount() {
        return amount;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public String getTotalYield() {
        return totalYield;
    }

    public String getTotalReturn() {
        return totalReturn;
    }

    public String getNewGains() {
        return newGains;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public List<String> getSupportRegions() {
        return supportRegions;
    }

    public boolean getBuyFlag() {
        return buyFlag;
    }

    public boolean getSellFlag() {
        return sellFlag;
    }

    public boolean getDisplayFlag() {
        return displayFlag;
    }

    public boolean getComplexProductFlag() {
        return complexProductFlag;
    }

    public boolean getProfessionalInvestorFlag() {
        return professionalInvestorFlag;
    }

    public boolean isShowTool() {
        return showTool;
    }

    public void setShowTool(boolean showTool) {
        this.showTool = showTool;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }
}
