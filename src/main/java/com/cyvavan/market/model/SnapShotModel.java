/*
 * Subscribes and unsubscribes instruments on the quote socket under one module name and sends
 * incoming pushes to a single listener, chosen by the message's class. subscribe replaces the
 * listener only when one is passed, so later calls may pass null to keep the current one.
 * unsubscribe leaves the listener as it is. release clears the listener and removes the module's
 * callback from the socket manager.
 */
package com.cyvavan.market.model;

import com.selnerex.common.socket.interfaces.WebSocketModelCallBack;

import java.util.Collection;

import cyvavan.quote.BrokerSnapshot;
import cyvavan.quote.QuoteBasicInfo;
import cyvavan.quote.QuoteMsgType;
import cyvavan.quote.QuoteOrderBookData;
import cyvavan.quote.QuoteSnapshot;
import cyvavan.quote.QuoteTickData;
import cyvavan.quote.QuoteTradeStatus;
import cyvavan.quote.SubQuoteMsgType;
import cyvavan.quote.SubscribeInstrBaseInfo;
import cyvavan.quote.SubscribeKind;

/**
 * Snapshot, basic info, order book, broker queue, tick and trading state subscriptions of one module on the quote socket; the pushes
 * reach the listener on the socket's thread.
 */
public class SnapShotModel {

    /** Receiver of a module's quote pushes; override what is wanted. */
    public abstract static class QuoteSnapshotListener {
        public void onBasic(QuoteBasicInfo basic) {
        }

        public void onSnapshot(QuoteSnapshot snapshot) {
        }

        public void onOrderBook(QuoteOrderBookData orderBookData) {
        }

        public void onBroker(BrokerSnapshot broker) {
        }

        public void onTicks(QuoteTickData ticks) {
        }

        public void onTradeStatus(QuoteTradeStatus status) {
        }

        public void onError(int code, String error) {
        }
    }

    private final String moduleName;
    /**
     * Written by subscribe and release and read in the socket callbacks. volatile makes a new
     * value visible to the socket's thread.
     */
    private volatile QuoteSnapshotListener listener;

    private final WebSocketModelCallBack<QuoteMsgType, Object> callBack = new WebSocketModelCallBack<QuoteMsgType, Object>() {
        @Override
        public void onMessage(QuoteMsgType type, Object message) {
            // The field is read once into a local, so the null check and the call use the same
            // listener even if release clears the field in between.
            QuoteSnapshotListener l = listener;
            if (l == null) return;
            // Dispatch goes by the message's class, not by type. A message of any other class is
            // ignored.
            if (message instanceof QuoteSnapshot) {
                l.onSnapshot((QuoteSnapshot) message);
            } else if (message instanceof QuoteBasicInfo) {
                l.onBasic((QuoteBasicInfo) message);
            } else if (message instanceof QuoteOrderBookData) {
                l.onOrderBook((QuoteOrderBookData) message);
            } else if (message instanceof BrokerSnapshot) {
                l.onBroker((BrokerSnapshot) message);
            } else if (message instanceof QuoteTickData) {
                l.onTicks((QuoteTickData) message);
            } else if (message instanceof QuoteTradeStatus) {
                l.onTradeStatus((QuoteTradeStatus) message);
            }
        }

        @Override
        public void onError(int code, String error) {
            QuoteSnapshotListener l = listener;
            if (l != null) l.onError(code, error);
        }

        @Override
        public byte[] onReconnect() {
            // screens subscribe again when mConnectLiveData reports the new connection
            return new byte[0];
        }
    };

    public SnapShotModel(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * instrs, tier and kinds all go into the request body. Every request passes the same callBack,
     * so the pushes of all of this model's subscriptions reach the one listener.
     */
    public void subscribe(Collection<SubscribeInstrBaseInfo> instrs, SubQuoteMsgType tier, QuoteSnapshotListener listener, SubscribeKind... kinds) {
        if (listener != null) this.listener = listener;
        QuoteSocketManager.getInstance().sendMessage(moduleName, QuoteMsgType.SUBSCRIBE_REQ,
                QuoteRequestBodyFactory.subscribeReq(instrs, tier, kinds).toByteString(), callBack);
    }

    /**
     * The body is built by the same subscribeReq factory as in subscribe; only the message type
     * differs.
     */
    public void unsubscribe(Collection<SubscribeInstrBaseInfo> instrs, SubQuoteMsgType tier, SubscribeKind... kinds) {
        QuoteSocketManager.getInstance().sendMessage(moduleName, QuoteMsgType.UNSUBSCRIBE_REQ,
                QuoteRequestBodyFactory.subscribeReq(instrs, tier, kinds).toByteString(), callBack);
    }

    /** Drops every subscription of the module and its listener. */
    public void release() {
        listener = null;
        // After this the manager no longer holds this module's callback. A later subscribe passes
        // callBack again with its request.
        QuoteSocketManager.getInstance().removeCallback(moduleName);
    }
}
