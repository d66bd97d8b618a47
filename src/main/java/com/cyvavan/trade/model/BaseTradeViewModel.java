/*
 * Lets trade view models send single-reply requests on the securities, futures and MT5 sockets
 * through TradeSocketManager, each with a NoLeakOnceListener. The listener implements all three
 * channel interfaces and holds its view model weakly. It forwards a reply to the subclass hooks
 * only while that view model is still reachable and onCleared has not run. Subclasses override
 * onceSuccess and the failure hook of their own channel; the other hooks and every onCompleteBody
 * do nothing.
 */
package com.cyvavan.trade.model;

import androidx.lifecycle.ViewModel;

import com.cyvavan.trade.interfacecs.FuturesOnceListener;
import com.cyvavan.trade.interfacecs.Mt5OnceListener;
import com.cyvavan.trade.interfacecs.StockOnceListener;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.ref.WeakReference;

import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import cyvavan.trade_gateway.TradeMsgType;

/**
 * View model base for the trade screens: sends "once" requests on the trade sockets. Replies that
 * arrive after the view model was cleared are dropped.
 */
public class BaseTradeViewModel extends ViewModel {

    /**
     * Volatile, so a reply callback running on another thread sees the write made in onCleared.
     */
    private volatile boolean mCleared;

    @Override
    protected void onCleared() {
        mCleared = true;
        super.onCleared();
    }

    public void sendStockOnceMessage(RequestType type, ByteString body, NoLeakOnceListener listener) {
        TradeSocketManager.getInstance().sendStockOnceMessage(type, body, listener);
    }

    public void sendFuturesOnceMessage(TradeMsgType type, ByteString body, NoLeakOnceListener listener) {
        TradeSocketManager.getInstance().sendFuturesOnceMessage(type, body, listener);
    }

    public void sendMt5OnceMessage(cyvavan.mt5.RequestType type, ByteString body, NoLeakOnceListener listener) {
        TradeSocketManager.getInstance().sendMt5OnceMessage(type, body, listener);
    }

    /** One listener for every channel; holds its view model weakly. */
    public abstract static class NoLeakOnceListener implements StockOnceListener, FuturesOnceListener, Mt5OnceListener {

        /**
         * Weak, so a request that is still pending does not keep a cleared view model reachable.
         */
        private final WeakReference<BaseTradeViewModel> mViewModel;

        public NoLeakOnceListener(BaseTradeViewModel viewModel) {
            mViewModel = new WeakReference<>(viewModel);
        }

        public abstract void onceSuccess(ByteString data) throws InvalidProtocolBufferException;

        public void onceStockFail(TreadeRetCode code, String msg) {
        }

        public void onceFuturesFail(cyvavan.trade_gateway.TradeRetCode retCode, String msg) {
        }

        public void onceMt5Fail(cyvavan.mt5.TradeRetCode retCode, String msg) {
        }

        public void onceTimeout() {
        }

        /**
         * False once the view model has been collected or cleared; each reply hook that does work
         * checks it first.
         */
        private boolean alive() {
            BaseTradeViewModel vm = mViewModel.get();
            return vm != null && !vm.mCleared;
        }

        @Override
        public void onSuccess(ByteString body) {
            if (!alive()) return;
            // A reply that fails to parse is only logged, and no failure hook runs, so the screen
            // gets no outcome for it.
            try {
                onceSuccess(body);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(cyvavan.ayers_gateway.TradeRetCode retCode) {
            // The securities TradeRetCode wraps a TreadeRetCode and a message, which are unpacked
            // here for onceStockFail.
            if (alive()) onceStockFail(retCode.getCode(), retCode.getMsg());
        }

        @Override
        public void onFail(cyvavan.trade_gateway.TradeRetCode retCode, String msg) {
            if (alive()) onceFuturesFail(retCode, msg);
        }

        @Override
        public void onFail(cyvavan.mt5.TradeRetCode retCode, String msg) {
            if (alive()) onceMt5Fail(retCode, msg);
        }

        @Override
        public void onCompleteBody(cyvavan.ayers_gateway.TradeMsgCarrier body) {
        }

        @Override
        public void onCompleteBody(cyvavan.trade_gateway.TradeMsgCarrier body) {
        }

        @Override
        public void onCompleteBody(cyvavan.mt5.TradeMsgCarrier body) {
        }

        @Override
        public void onTimeout() {
            // Timeouts share one hook across all three channels, so a subclass cannot tell which
            // channel timed out.
            if (alive()) onceTimeout();
        }
    }
}
