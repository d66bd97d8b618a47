package com.cyvavan.home.bean;

import com.cyvavan.trade.bean.TradeMultipleAccountItem;

import java.util.List;

/**
 * User info from open/account/cyvavan/info/new: the profile (null for a guest), the quote rights with
 * the quote server address, and the trading accounts.
 */
public class User {
    private UserBean user;
    private MarketBean market;
    private List<TradeMultipleAccountItem> tradingAccountList;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public MarketBean getMarket() {
        return market;
    }

    public void setMarket(MarketBean market) {
        this.market = market;
    }

    public List<TradeMultipleAccountItem> getTradingAccountList() {
        return tradingAccountList;
    }

    public void setTradingAccountList(List<TradeMultipleAccountItem> tradingAccountList) {
        this.tradingAccountList = tradingAccountList;
    }

    public static class UserBean {
        private String cyvavan;
        /** "COMPANY" for an enterprise login, else "PERSONAL". */
        private String type;
        /** Company name of an enterprise login. */
        private String name;
        private String nickName;
        private String phoneAreaCode;
        private String mobile;
        private String email;
        private String address;
        private String displayPhoto;
        private boolean isAccountOpening;
        private boolean isNeedDueDiligence;
        private String issuingCountry;
        /** "Y" or "N". */
        private String isProfessionalInvestor;

        public String getCyvavan() {
            return cyvavan;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getDisplayPhoto() {
            return displayPhoto;
        }

        public boolean isIsAccountOpening() {
            return isAccountOpening;
        }

        public boolean isIsNeedDueDiligence() {
            return isNeedDueDiligence;
        }

        public void setIsNeedDueDiligence(boolean isNeedDueDiligence) {
            this.isNeedDueDiligence = isNeedDueDiligence;
        }

        public String getIssuingCountry() {
            return issuingCountry;
        }

        public String getIsProfessionalInvestor() {
            return isProfessionalInvestor;
        }
    
        /** The user's number, sent as shareId in share links. */
        private String no;

        public String getNo() {
            return no;
        }
    }

    /** Quote server address and the quote right of each market. */
    public static class MarketBean {
        private String url;
        private List<MarketRightsBean> sub;

        public String getUrl() {
            return url;
        }

        public List<MarketRightsBean> getSub() {
            return sub;
        }

        public void setSub(List<MarketRightsBean> sub) {
            this.sub = sub;
        }
    }

    public static class MarketRightsBean {
        /** e.g. "HK_STOCK". */
        private String marketType;
        /** Name of a cyvavan.quote.SubQuoteMsgType, e.g. "REAL_QUOTE_MSG". */
        private String right;
        /** Host of the quote server for this market. */
        private String ip;

        public String getMarketType() {
            return marketType;
        }

        public String getRight() {
            return right;
        }

        public String getIp() {
            return ip;
        }
    }

}
