/*
 * Maps each quote frame type to the protobuf parser of its body, and decodes bodies with that
 * parser. A static block registers the known types when the class loads. register can add or
 * replace entries later, and parse looks up the type and falls back to the undecoded bytes. Both
 * methods take the class lock, so a register call and parse calls never run at the same time.
 */
package com.cyvavan.market.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.EnumMap;
import java.util.Map;

import cyvavan.quote.QueryCBBCOutstandingDistributeReq;
import cyvavan.quote.QueryCBBCOutstandingDistributeRsp;
import cyvavan.quote.QueryCapitalDistributionReq;
import cyvavan.quote.QueryCapitalDistributionRsp;
import cyvavan.quote.QueryCapitalFlowReq;
import cyvavan.quote.QueryCapitalFlowRsp;
import cyvavan.quote.QueryConstituentStockReq;
import cyvavan.quote.QueryConstituentStockRsp;
import cyvavan.quote.QueryOneDayTrendReq;
import cyvavan.quote.QueryOptionChainRsp;
import cyvavan.quote.QueryOptionExpireDateRsp;
import cyvavan.quote.QueryWRNTIssuerRsp;
import cyvavan.quote.QueryWRNTSortRsp;
import cyvavan.quote.BrokerSnapshot;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteMsgType;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.QuoteTickData;
import cyvavan.quote.QuoteTradeStatus;
import cyvavan.quote.QuoteTrendData;
import cyvavan.quote.SubscribeReq;

/**
 * Which message the body of each quote frame type holds. Types without a registered message
 * (or with an empty body) come out as the raw ByteString.
 */
public final class QuoteMsgParser {

    /**
     * An EnumMap keyed by frame type, read and written only inside the synchronized methods. It
     * holds one parser per type, and a later register call for the same type overwrites the
     * earlier one.
     */
    private static final Map<QuoteMsgType, Parser<?>> PARSERS = new EnumMap<>(QuoteMsgType.class);

    static {
        // Runs once at class load, so every entry below is in place before the first parse.
        register(QuoteMsgType.QUERY_CBBC_OUTSTANDING_DISTRIBUTE_REQ, QueryCBBCOutstandingDistributeReq.parser());
        register(QuoteMsgType.QUERY_CBBC_OUTSTANDING_DISTRIBUTE_RSP, QueryCBBCOutstandingDistributeRsp.parser());
        register(QuoteMsgType.SUBSCRIBE_REQ, SubscribeReq.parser());
        // Subscribe and unsubscribe requests and their responses all decode with SubscribeReq's
        // parser, so a callback receives a SubscribeReq for each of the four types.
        register(QuoteMsgType.SUBSCRIBE_RSP, SubscribeReq.parser());
        register(QuoteMsgType.UNSUBSCRIBE_REQ, SubscribeReq.parser());
        register(QuoteMsgType.UNSUBSCRIBE_RSP, SubscribeReq.parser());
        register(QuoteMsgType.PUSH_QUOTE_SNAPSHOT, QuoteSnapshot.parser());
        register(QuoteMsgType.PUSH_QUOTE_BASIC_INFO, QuoteBasicInfo.parser());
        register(QuoteMsgType.PUSH_ORDER_BOOK, QuoteOrderBookData.parser());
        register(QuoteMsgType.QUERY_CAPITAL_FLOW_REQ, QueryCapitalFlowReq.parser());
        register(QuoteMsgType.QUERY_CAPITAL_FLOW_RSP, QueryCapitalFlowRsp.parser());
        register(QuoteMsgType.QUERY_CAPITAL_DISTRIBUTION_REQ, QueryCapitalDistributionReq.parser());
        register(QuoteMsgType.QUERY_CAPITAL_DISTRIBUTION_RSP, QueryCapitalDistributionRsp.parser());
        register(QuoteMsgType.QUERY_CONSTITUENT_STOCK_REQ, QueryConstituentStockReq.parser());
        register(QuoteMsgType.QUERY_CONSTITUENT_STOCK_RSP, QueryConstituentStockRsp.parser());
        register(QuoteMsgType.QUERY_ONE_DAY_TREND_REQ, QueryOneDayTrendReq.parser());
        // The one-day-trend response and minute pushes both decode as QuoteTrendData, so a
        // callback tells them apart only by the frame type.
        register(QuoteMsgType.QUERY_ONE_DAY_TREND_RSP, QuoteTrendData.parser());
        register(QuoteMsgType.PUSH_MINUTE, QuoteTrendData.parser());
        // Only the response side of the warrant and option queries is registered. Their request
        // types, like CLEAR_SUBSCRIBE_REQ, come back as the raw ByteString.
        register(QuoteMsgType.QUERY_WRNT_ISSUER_RSP, QueryWRNTIssuerRsp.parser());
        register(QuoteMsgType.QUERY_WRNT_SORT_RSP, QueryWRNTSortRsp.parser());
        register(QuoteMsgType.QUERY_OPTION_EXPIRE_DATE_RSP, QueryOptionExpireDateRsp.parser());
        register(QuoteMsgType.QUERY_OPTION_CHAIN_RSP, QueryOptionChainRsp.parser());
        register(QuoteMsgType.PUSH_TICK, QuoteTickData.parser());
        register(QuoteMsgType.PUSH_BROKER_QUEUE, BrokerSnapshot.parser());
        register(QuoteMsgType.PUSH_TRADE_STATUS, QuoteTradeStatus.parser());
    }

    private QuoteMsgParser() {
    }

    public static synchronized void register(QuoteMsgType type, Parser<?> parser) {
        PARSERS.put(type, parser);
    }

    /**
     * A null or unregistered type returns data unchanged: CLEAR_SUBSCRIBE_REQ yields the
     * ByteString itself, while PUSH_TICK yields a QuoteTickData. A malformed body throws
     * InvalidProtocolBufferException, which QuoteSocketManager reports to the module as error -1.
     */
    public static synchronized Object parse(QuoteMsgType type, ByteString data) throws InvalidProtocolBufferException {
        Parser<?> parser = type == null ? null : PARSERS.get(type);
        return parser == null ? data : parser.parseFrom(data);
    }
}
