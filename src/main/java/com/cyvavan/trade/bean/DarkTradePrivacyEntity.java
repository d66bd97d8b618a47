package com.cyvavan.trade.bean;

/**
 * A change of an agreement's signing state: which privacy (3 = the grey market agreements) and whether the
 * grey market agreements are now all signed.
 */
public class DarkTradePrivacyEntity {
    private final int currentPrivacy;
    private final boolean agreeDarkPools;

    public DarkTradePrivacyEntity(int currentPrivacy, boolean agreeDarkPools) {
        this.currentPrivacy = currentPrivacy;
        this.agreeDarkPools = agreeDarkPools;
    }

    public int getCurrentPrivacy() {
        return currentPrivacy;
    }

    public boolean isAgreeDarkPools() {
        return agreeDarkPools;
    }
}
