/*
 * Holds the securities account page's state. A StockPushListener is registered in the constructor
 * and removed in onCleared, and of its pushes only PUSH_CASH_IO is parsed and posted as a new
 * balance. The balance and portfolio queries go through BaseTradeViewModel's sendStockOnceMessage
 * with a NoLeakOnceListener. The portfolio query also splits the holdings into HK and US lists
 * stored in TradeDataDepository before posting. Logout goes through the login helper, and the
 * explanations of terms come from an HTTP endpoint.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.trade.bean.OperationNounBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selnerex.common.utils.NetHelper;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.trade.interfacecs.StockLogoutCallBack;
import com.cyvavan.trade.model.TradeSocketManager;

import cyvavan.ayers_gateway.ClientBalanceRsp;
import cyvavan.ayers_gateway.ClientBalanceSubRsp;
import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.ayers_gateway.PortfolioRsp;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.TreadeRetCode;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The securities account: its portfolio (cash, buying power, holdings) and the explanations of its terms. */
public class StockAccountViewModel extends BaseTradeViewModel {

    /** Retrofit interface of the term explanations. */
    public interface OperationNounService {
        /**
         * The path is relative to EnvUrl's common base URL, and key and type are sent as query
         * parameters.
         */
        @GET("open/info/api/operation-noun")
        Observable<BaseObjectBean<OperationNounBean>> query(@Query("key") String key, @Query("type") String type);
    }

    public final MutableLiveData<PortfolioRsp> mPortfolioRsp = new MutableLiveData<>();
    public final MutableLiveData<OperationNounBean> mOperationNounBean = new MutableLiveData<>();
    /** The balance of each currency of the account. */
    public final MutableLiveData<List<ClientBalanceSubRsp>> mClientBalanceSubList = new MutableLiveData<>();
    /** A balance push: the account's funds changed. */
    public final MutableLiveData<ClientBalanceRsp> mPushBalance = new MutableLiveData<>();
    /**
     * On success this holds the client account code taken from the logout response.
     */
    public final MutableLiveData<String> mLogoutSuccess = new MutableLiveData<>();

    /** The channel's cash push (a fill or a cash movement) carries the account's new balance. */
    private final TradeSocketManager.StockPushListener mPushListener = carrier -> {
        // Every other push type is ignored.
        if (carrier.getType() != RequestType.PUSH_CASH_IO) return;
        try {
            // A push that fails to parse is printed and dropped, so mPushBalance keeps its last
            // value.
            mPushBalance.postValue(ClientBalanceRsp.parseFrom(carrier.getData()));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    };

    public StockAccountViewModel() {
        // Registering here ties push delivery to this instance's lifetime, and onCleared undoes
        // it.
        TradeSocketManager.getInstance().addStockPushListener(mPushListener);
    }

    @Override
    protected void onCleared() {
        // The listener is removed before super.onCleared runs.
        TradeSocketManager.getInstance().removeStockPushListener(mPushListener);
        super.onCleared();
    }
    /**
     * This field is declared after the constructor, but like the other field initializers it is
     * assigned before the constructor body runs.
     */
    public final MutableLiveData<String> mLogoutFailure = new MutableLiveData<>();

    public void querySecuritiesBalanceAtOnce() {
        // The stock account is read from TradeDataDepository at the moment of the call.
        ByteString body = StockRequestBodyFactory.buildClientBalance(TradeDataDepository.getInstance().getStockAccount());
        // Only onceSuccess is overridden here, so nothing in this class posts on failure or
        // timeout.
        sendStockOnceMessage(RequestType.CLIENT_BALANCE_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // Only the per-currency balance list is posted, not the whole ClientBalanceRsp.
                mClientBalanceSubList.postValue(ClientBalanceRsp.parseFrom(data).getBalsList());
            }
        });
    }

    public void queryPortfolioAtOnce() {
        // This sends the same request as queryPortfolio, with no difference.
        queryPortfolio();
    }

    public void logout() {
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutSecuritiesAccount(TradeDataDepository.getInstance().getStockAccount(), new StockLogoutCallBack() {
            @Override
            public void onSuccess(ClientLogoutRsp response) {
                // The posted value is the account code from the response, not the one that was
                // sent.
                mLogoutSuccess.postValue(response.getClientAccCode());
            }

            @Override
            public void onFail(TreadeRetCode code, String msg) {
                mLogoutFailure.postValue(msg);
            }

            @Override
            public void onTimeOut() {
                mLogoutFailure.postValue(StringUtils.getString(R.string.request_time_out));
            }
        });
    }

    public void queryPortfolio() {
        ByteString body = StockRequestBodyFactory.buildPortfolio(TradeDataDepository.getInstance().getStockAccount());
        sendStockOnceMessage(RequestType.PORTFOLIO_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                // The parsed response is split and stored first and posted last.
                PortfolioRsp rsp = PortfolioRsp.parseFrom(data);
                // the holdings by market, for the order pages' sellable quantities
                List<PortfolioProductRsp> hk = new ArrayList<>();
                List<PortfolioProductRsp> us = new ArrayList<>();
                // Any product whose exchange is not classified as US_STOCK goes to the HK list, so
                // an exchange MarketUtil does not recognize also lands there.
                for (PortfolioProductRsp product : rsp.getProductList()) {
                    (MarketUtil.getMarketType(product.getExchangeCode().toString()) == MarketType.US_STOCK ? us : hk).add(product);
                }
                // Both lists are replaced before postValue, so the depository already holds them
                // when observers receive mPortfolioRsp.
                TradeDataDepository.getInstance().setHKHoldingsList(hk);
                TradeDataDepository.getInstance().setUSHoldingsList(us);
                mPortfolioRsp.postValue(rsp);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                // A refusal posts null, which observers must read as failure. A timeout is not
                // overridden here and posts nothing.
                mPortfolioRsp.postValue(null);
            }
        });
    }

    /** key: the term; type: how the page shows it ("POPUP" or "H5"). */
    public void querOperationNoun(String key, String type) {
        // The service is built on each call from EnvUrl's common base URL.
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), OperationNounService.class).query(key, type))
                .subscribe(new CommonObserver<BaseObjectBean<OperationNounBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<OperationNounBean> response) {
                        // An answer with code 200 but null data, or any failure, leaves
                        // mOperationNounBean unchanged.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mOperationNounBean.setValue(response.getData());
                        }
                    }
                });
    }
}
