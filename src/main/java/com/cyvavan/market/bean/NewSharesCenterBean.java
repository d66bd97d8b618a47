package com.cyvavan.market.bean;

import java.util.List;

/**
 * The new-shares (IPO) summary cached for the home page: notice texts, subscription data per market and the
 * grey-market ("dark") stocks.
 */
public class NewSharesCenterBean {
    private String noticeText;
    private String noticeAmount;
    private String noticeMarket;
    private List<DataBean> data;
    private List<DarkBean> dark;

    public String getNoticeText() {
        return noticeText;
    }

    public String getNoticeAmount() {
        return noticeAmount;
    }

    public String getNoticeMarket() {
        return noticeMarket;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DarkBean> getDark() {
        return dark;
    }

    /** Subscription figures of one market; amount is a whole number as text. */
    public static class DataBean {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }

    /** A stock trading on the grey market. */
    public static class DarkBean {
        private String stockCode;
        private String exchangeCode;
        private String name;

        public String getStockCode() {
            return stockCode;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public String getName() {
            return name;
        }
    }
}
