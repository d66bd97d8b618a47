package com.cyvavan.market.bean;

/**
 * A fund's quote from the fund market: its ISIN, class type and names, the latest net asset value
 * and its change (amount and percent).
 */
public class FundQuoteBean {
    private String isin;
    private String classType;
    private Name name;
    private String latestPrice;
    private String latestChange;
    private String latestChangePercent;

    public String getIsin() {
        return isin;
    }

    public String getClassType() {
        return classType;
    }

    public Name getName() {
        return name;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public String getLatestChange() {
        return latestChange;
    }

    public String getLatestChangePercent() {
        return latestChangePercent;
    }

    /** The fund's simplified, traditional Chinese and English names. */
    public static class Name {
        private String cn;
        private String hk;
        private String us;

        public String getCn() {
            return cn;
        }

        public String getHk() {
            return hk;
        }

        public String getUs() {
            return us;
        }
    }
}
