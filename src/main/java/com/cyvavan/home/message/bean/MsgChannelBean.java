/*
 * Holds one page of a channel's messages as parsed from the server, with last telling whether more
 * pages follow. Each ContentBean is one message, and its read flag is also set locally once the
 * server confirms the read. Its metadata names related stocks as StockBean entries, which trans
 * turns into a ContractBean, preferring a match in the local contract table.
 */
package com.cyvavan.home.message.bean;

import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.google.gson.Gson;

import java.util.List;

/** One page of a message channel's messages, newest first. */
public class MsgChannelBean {
    private List<ContentBean> content;
    /**
     * True on the final page. MsgChannelViewModel asks for no further page once it is set.
     */
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }

    public static class ContentBean {
        private long id;
        private String title;
        private long createTime;
        private boolean read;
        private MetadataBean metadata;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * The only setter. It lets the screen mark a message read and redraw it without querying
         * the page again.
         */
        public void setRead(boolean read) {
            this.read = read;
        }

        public MetadataBean getMetadata() {
            return metadata;
        }
    }

    /** The stocks a message is about: stockList, or else instrument codes in exchange. */
    public static class MetadataBean {
        private List<StockBean> stockList;
        private List<String> exchange;

        public List<StockBean> getStockList() {
            return stockList;
        }

        public List<String> getExchange() {
            return exchange;
        }
    }

    public static class StockBean {
        private String exchangeType;
        private String instrCode;
        private String marketType;

        /** The contract of the local table, or one with only these three fields. */
        public ContractBean trans() {
            // The contract is looked up by the exchange and instrument codes only. marketType
            // plays no part in the lookup.
            List<ContractBean> beans = ContractDataManger.queryContractByExchangeAndInstrCode(exchangeType, instrCode);
            if (beans != null && !beans.isEmpty()) {
                // If there are several matches, the first one returned is used.
                return beans.get(0);
            }
            Gson gson = new Gson();
            // The Gson round trip copies values by serialized field name. Any ContractBean field
            // with no same-named field here stays at its default.
            return gson.fromJson(gson.toJson(this), ContractBean.class);
        }
    }
}
