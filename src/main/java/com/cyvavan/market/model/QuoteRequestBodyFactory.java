package com.cyvavan.market.model;

import java.util.Arrays;
import java.util.Collection;

import cyvavan.common.ProductTradeStatus;
import cyvavan.quote.SessionType;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;
import cyvavan.quote.SubscribeReq;

/** Bodies of the quote socket's requests, and the mapping between trade status and quote session. */
public final class QuoteRequestBodyFactory {

    private QuoteRequestBodyFactory() {
    }

    /** The quote session whose snapshots belong to a product in this trade status. */
    public static SessionType productStatus2SessionType(ProductTradeStatus status) {
        return status == ProductTradeStatus.US_PRE_MARKET ? SessionType.PRE_MARKET : SessionType.INTRADAY;
    }

    /** Body of SUBSCRIBE_REQ / UNSUBSCRIBE_REQ for the instruments, tier and kinds given. */
    public static SubscribeReq subscribeReq(Collection<SubscribeInstrBaseInfo> instrs, SubQuoteMsgType tier, SubscribeKind... kinds) {
        return SubscribeReq.newBuilder()
                .setSubQuoteType(tier == null ? SubQuoteMsgType.DELAY_QUOTE_MSG : tier)
                .addAllKinds(Arrays.asList(kinds))
                .addAllInstrs(instrs)
                .build();
    }
}
