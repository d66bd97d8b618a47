package com.cyvavan.trade.bean;

/**
 * A fund name in simplified Chinese (cn), traditional Chinese (hk) and English (us).
 */
public class FundName {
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
