package com.cyvavan.dao.bean;

import java.io.Serializable;

/**
 * One row of the local contract table (码表): market, exchange and code of an instrument, its names per
 * language and the per-product parts (stock, future, option, forex). Lists that show live prices also keep
 * the latest quote values here.
 */
public class ContractBean implements Serializable {
    private String marketType;
    private String exchangeType;
    private String instrCode;
    private String categoryType;
    private String tradeCurrency;
    private int instrPrecision;
    private String cnNameInstr;
    private String zhTwNameInstr;
    private String enNameInstr;
    private StockInstr stockInstr;
    private FutureInstr futureInstr;
    private Opt opt;
    private Forex forex;
    private int precision;
    private Long lastPrice;
    private Long preClose;
    private Long riseFall;
    private Long rfRatio;
    private Long bookPrice;
    /** A warrant's underlying code, as its basic info names it (the contract table does not hold it). */
    private String underlier;

    public String getMarketType() {
        return marketType;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getInstrCode() {
        return instrCode;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getTradeCurrency() {
        return tradeCurrency;
    }

    public int getInstrPrecision() {
        return instrPrecision;
    }

    public String getCnNameInstr() {
        return cnNameInstr;
    }

    public String getZhTwNameInstr() {
        return zhTwNameInstr;
    }

    public String getEnNameInstr() {
        return enNameInstr;
    }

    public StockInstr getStockInstr() {
        return stockInstr;
    }

    public FutureInstr getFutureInstr() {
        return futureInstr;
    }

    public Opt getOpt() {
        return opt;
    }

    public Forex getForex() {
        return forex;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public Long getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Long lastPrice) {
        this.lastPrice = lastPrice;
    }

    public Long getPreClose() {
        return preClose;
    }

    public void setPreClose(Long preClose) {
        this.preClose = preClose;
    }

    public Long getRiseFall() {
        return riseFall;
    }

    public void setRiseFall(Long riseFall) {
        this.riseFall = riseFall;
    }

    public Long getRfRatio() {
        return rfRatio;
    }

    public void setRfRatio(Long rfRatio) {
        this.rfRatio = rfRatio;
    }

    public Long getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(Long bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getUnderlier() {
        return underlier;
    }

    public void setUnderlier(String underlier) {
        this.underlier = underlier;
    }

    /** Stock part: market code, instrument code, product type and lot size. */
    public static class StockInstr implements Serializable {
        private String marketCode;
        private String instrumentCode;
        private String stockProductType;
        private long stockLotSize;

        public String getMarketCode() {
            return marketCode;
        }

        public String getInstrumentCode() {
            return instrumentCode;
        }

        public String getStockProductType() {
            return stockProductType;
        }

        public long getStockLotSize() {
            return stockLotSize;
        }
    }

    /** Futures part: product code, internal code, product type, expiry date (yyyyMMdd) and multiplier. */
    public static class FutureInstr implements Serializable {
        private String code;
        private String internalCode;
        private String productType;
        private String expireDate;
        private long contractMultiplier;

        public String getCode() {
            return code;
        }

        public String getInternalCode() {
            return internalCode;
        }

        public String getProductType() {
            return productType;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public long getContractMultiplier() {
            return contractMultiplier;
        }
    }

    /** Share option part: product code, style, expiry, strike price (scaled by decimalprice) and multiplier. */
    public static class Opt implements Serializable {
        private String code;
        private String internalCode;
        private String style;
        private String expireDate;
        private long strikeprice;
        private int decimalprice;
        private long contractMultiplier;

        public String getCode() {
            return code;
        }

        public String getInternalCode() {
            return internalCode;
        }

        public String getStyle() {
            return style;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public long getStrikeprice() {
            return strikeprice;
        }

        public int getDecimalprice() {
            return decimalprice;
        }

        public long getContractMultiplier() {
            return contractMultiplier;
        }
    }

    /** Forex part: list order, execution mode, contract size and volume limits (in 1/10000 lots). */
    public static class Forex implements Serializable {
        private int sort;
        private String execMode;
        private double contractSize;
        private double volumeStep;
        private double volumeMin;
        private double volumeMax;

        public int getSort() {
            return sort;
        }

        public String getExecMode() {
            return execMode;
        }

        public double getContractSize() {
            return contractSize;
        }

        public double getVolumeStep() {
            return volumeStep;
        }

        public double getVolumeMin() {
            return volumeMin;
        }

        public double getVolumeMax() {
            return volumeMax;
        }

        /** Least distance, in price points, of a stop loss or take profit from the current price. */
        private long stopLevel;

        public long getStopLevel() {
            return stopLevel;
        }
    }
}
