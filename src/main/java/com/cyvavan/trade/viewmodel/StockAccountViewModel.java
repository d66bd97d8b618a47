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
        @GET("open/info/api/operation-noun")
        Observable<BaseObjectBean<OperationNounBean>> query(@Query("key") String key, @Query("type") String type);
    }

    public final MutableLiveData<PortfolioRsp> mPortfolioRsp = new MutableLiveData<>();
    public final MutableLiveData<OperationNounBean> mOperationNounBean = new MutableLiveData<>();

    public void queryPortfolio() {
        ByteString body = StockRequestBodyFactory.buildPortfolio(TradeDataDepository.getInstance().getStockAccount());
        sendStockOnceMessage(RequestType.PORTFOLIO_REQ, body, new NoLeakOnceListener(this) {
            @Override
            public void onceSuccess(ByteString data) throws InvalidProtocolBufferException {
                PortfolioRsp rsp = PortfolioRsp.parseFrom(data);
                // the holdings by market, for the order pages' sellable quantities
                List<PortfolioProductRsp> hk = new ArrayList<>();
                List<PortfolioProductRsp> us = new ArrayList<>();
                for (PortfolioProductRsp product : rsp.getProductList()) {
                    (MarketUtil.getMarketType(product.getExchangeCode().toString()) == MarketType.US_STOCK ? us : hk).add(product);
                }
                TradeDataDepository.getInstance().setHKHoldingsList(hk);
                TradeDataDepository.getInstance().setUSHoldingsList(us);
                mPortfolioRsp.postValue(rsp);
            }

            @Override
            public void onceStockFail(TreadeRetCode code, String msg) {
                mPortfolioRsp.postValue(null);
            }
        });
    }

    /** key: the term; type: how the page shows it ("POPUP" or "H5"). */
    public void querOperationNoun(String key, String type) {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance()
                        .getApi(EnvUrl.getCommonHttpUrl(), OperationNounService.class).query(key, type))
                .subscribe(new CommonObserver<BaseObjectBean<OperationNounBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<OperationNounBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mOperationNounBean.setValue(response.getData());
                        }
                    }
                });
    }
}
