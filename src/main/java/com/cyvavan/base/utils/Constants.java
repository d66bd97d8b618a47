package com.cyvavan.base.utils;

/**
 * Request types the servers know: agreements, news columns, third-party accounts, coupon states.
 */
public final class Constants {

    private Constants() {
    }

    /** Clause codes of the agreement service. */
    public enum AgreementType {
        PRIVACY_POLICY("PRIVACY_POLICY"),
        CUSTOMER_STATEMENT("CUSTOMER_STATEMENT"),
        Real_Time_Quotation_Disclaimer("Real_Time_Quotation_Disclaimer"),
        CBBC_Risk_Statement("CBBC_Risk_Statement"),
        STANDING_AUTHORITY_SC("STANDING_AUTHORITY_SC"),
        STANDING_AUTHORITY_TC("STANDING_AUTHORITY_TC"),
        Standing_Authority_New("Standing_Authority_New");

        private final String type;

        AgreementType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** News columns; the name is the column code sent to the server. */
    public enum NewsType {
        FOCUS, INVESTMENT_PIONEER, UNSCRAMBLE, READING, HOTSPOT, FIND_NEWS, FIND_STOCKS_HK, FIND_STOCKS_US,
        CYVAVAN_INSTITUTE
    }

    /** Third-party account kinds, as third_type of login and binding. */
    public enum ThirdBindType {
        WE_CHAT("wechat"),
        WEI_BO("weibo");

        private final String type;

        ThirdBindType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** Coupon states of the coupon list. */
    public enum CouponsType {
        NOTCONVERT("NOTCONVERT");

        private final String type;

        CouponsType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** The clause code of the privacy policy. */
    public static String getPrivacyType() {
        return AgreementType.PRIVACY_POLICY.getType();
    }

    /** News and information sections are hidden in English. */
    public static boolean enHideInformation() {
        return LanguageUtil2.INSTANCE.isEn();
    }
}
