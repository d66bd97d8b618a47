/*
 * Serves the fund account stored in TradeDataDepository with three operations. Assets and cash are
 * fetched over HTTP through a Retrofit service on the common base URL. Logout goes through
 * TradeSocketManager's login helper. The HTTP results pass through NetHelper.composeThreadToMain
 * and are set with setValue, while the logout callback uses postValue. The asset query splits
 * failures into network errors and other errors, but the balance query posts nothing when it
 * fails.
 */
package com.cyvavan.trade.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.trade.bean.FundAccountAssetBean;
import com.cyvavan.trade.bean.FundAccountBalanceBean;
import com.cyvavan.trade.bean.FundLogoutResult;
import com.cyvavan.trade.interfacecs.StockLogoutCallBack;
import com.cyvavan.trade.model.BaseTradeViewModel;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.model.TradeSocketManager;
import com.selnerex.common.utils.NetHelper;

import java.io.IOException;

import cyvavan.ayers_gateway.ClientLogoutRsp;
import cyvavan.ayers_gateway.TreadeRetCode;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The logged-in fund account: its assets and holdings, its cash, and its logout. */
public class FundAccountViewModel extends BaseTradeViewModel {

    /** Retrofit interface of the fund account's assets and cash. */
    public interface FundAccountService {
        /**
         * Both paths are relative to EnvUrl's common base URL and take the account number as a
         * query parameter.
         */
        @GET("open/fund/account/asset")
        Observable<BaseObjectBean<FundAccountAssetBean>> queryAsset(@Query("accountNo") String accountNo);

        @GET("open/fund/account/balance")
        Observable<BaseObjectBean<FundAccountBalanceBean>> queryBalance(@Query("accountNo") String accountNo);
    }

    public final MutableLiveData<FundAccountAssetBean> fundAccountAssetLiveData = new MutableLiveData<>();
    public final MutableLiveData<FundAccountBalanceBean> fundBalanceLiveData = new MutableLiveData<>();
    public final MutableLiveData<FundLogoutResult> logoutResultLiveData = new MutableLiveData<>();
    /** The asset query failed on the network. */
    public final MutableLiveData<Throwable> queryHoldingsNetError = new MutableLiveData<>();
    /** The asset query was answered with an error; the value is its message. */
    public final MutableLiveData<String> queryHoldingOtherError = new MutableLiveData<>();

    /**
     * The base URL is read and the API is requested on every call, not kept in a field.
     */
    private FundAccountService service() {
        return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), FundAccountService.class);
    }

    public void queryFundAccountAsset() {
        NetHelper.composeThreadToMain(service().queryAsset(TradeDataDepository.getInstance().getFundAccount()))
                .subscribe(new CommonObserver<BaseObjectBean<FundAccountAssetBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<FundAccountAssetBean> response) {
                        // All three checks must pass. For example, code 200 with null assets goes
                        // to queryHoldingOtherError with the response's msg, which may itself be
                        // null.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().getAssets() != null) {
                            fundAccountAssetLiveData.setValue(response.getData());
                        } else {
                            queryHoldingOtherError.setValue(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs before the error is split below.
                        super.onError(e);
                        // An IOException is passed on whole as a network error. Any other
                        // throwable is reduced to its message, which may be null.
                        if (e instanceof IOException) {
                            queryHoldingsNetError.setValue(e);
                        } else {
                            queryHoldingOtherError.setValue(e.getMessage());
                        }
                    }
                });
    }

    public void queryAccountBalances() {
        NetHelper.composeThreadToMain(service().queryBalance(TradeDataDepository.getInstance().getFundAccount()))
                .subscribe(new CommonObserver<BaseObjectBean<FundAccountBalanceBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<FundAccountBalanceBean> response) {
                        // This is the same 200, data and list check as the asset query, but with
                        // no else branch. A failed or empty answer leaves fundBalanceLiveData
                        // unchanged.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().getBalances() != null) {
                            fundBalanceLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public void logout() {
        // The fund account is read from TradeDataDepository at the moment of the call.
        TradeSocketManager.getInstance().getTradeLoginHelper().logoutFundAccount(TradeDataDepository.getInstance().getFundAccount(), new StockLogoutCallBack() {
            @Override
            public void onSuccess(ClientLogoutRsp response) {
                // A success carries no message, only the SUCCESS status.
                logoutResultLiveData.postValue(new FundLogoutResult(FundLogoutResult.SUCCESS, null));
            }

            @Override
            public void onFail(TreadeRetCode code, String msg) {
                logoutResultLiveData.postValue(new FundLogoutResult(FundLogoutResult.FAIL, msg));
            }

            @Override
            public void onTimeOut() {
                // A timeout uses the request_time_out text, while the forex pages use
                // connection_time_out.
                logoutResultLiveData.postValue(new FundLogoutResult(FundLogoutResult.TIMEOUT, StringUtils.getString(R.string.request_time_out)));
            }
        });
    }
}
