package com.cyvavan.home.bean;

/** One article of the home page news feed, with the stock it relates to if any. */
public class HomeNewsListBean {
    private String realtimeId;
    private String realtimeSource;
    private String realtimeTitle;
    private String sendTime;
    private RealTimeBean.ContentBean.StockListBean stockBean;

    public String getRealtimeId() {
        return realtimeId;
    }

    public String getRealtimeSource() {
        return realtimeSource;
    }

    public String getRealtimeTitle() {
        return realtimeTitle;
    }

    public String getSendTime() {
        return sendTime;
    }

    public RealTimeBean.ContentBean.StockListBean getStockBean() {
        return stockBean;
    }
}
