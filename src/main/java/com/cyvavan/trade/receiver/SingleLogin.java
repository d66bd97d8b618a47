/*
 * Shows one "signed in elsewhere" hint dialog for each trading account kind (futures, stock,
 * forex, fund) and sends the user back to the trade login. The shared instance keeps one handled
 * flag per kind and one flag for whether a dialog is up. showDiscountHintDialog shows a dialog
 * only when none is showing and that kind's flag is still clear, then sets both flags. Tapping the
 * dialog clears the showing flag, opens MainActivity and posts a "showTradeLoginDialog" bus event
 * with the matching account type. The handled flags stay set until the public setters clear them,
 * so further kick-outs of the same kind show nothing until then.
 */
package com.cyvavan.trade.receiver;

import android.content.Context;

import com.blankj.utilcode.util.BusUtils;
import com.cyvavan.base.livedata.NoStickyLiveData;
import com.cyvavan.home.ui.activity.MainActivity;
import com.cyvavan.trade.common.LoginType;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.widget.dialog.DiscountHintDialog;

public class SingleLogin {
    public NoStickyLiveData<LoginType> mAccountNotLogin = new NoStickyLiveData<>();
    /**
     * Set to true the first time a futures kick-out is handled, just before its dialog shows, so
     * observers can reset futures data.
     */
    public NoStickyLiveData<Boolean> mResetFuturesData = new NoStickyLiveData<>();
    private boolean isHandleFuturesSingleLogin;//期货被挤下线
    private boolean isHandleStockSingleLogin;//证券被挤下线
    private boolean isHandleForeignExchangeSingleLogin;//外汇被挤下线
    private boolean isHandleFundSingleLogin;//基金被挤下线
    /**
     * Stops dialogs from stacking: while it is true, a call for any kind returns at once without
     * building a dialog, whatever that kind's handled flag says.
     */
    private boolean isShowingDiscountDialog;//是否正在显示下线弹框

    public boolean isHandleFuturesSingleLogin() {
        return isHandleFuturesSingleLogin;
    }

    public void setHandleFuturesSingleLogin(boolean handleFuturesSingleLogin) {
        isHandleFuturesSingleLogin = handleFuturesSingleLogin;
    }

    public boolean isHandleStockSingleLogin() {
        return isHandleStockSingleLogin;
    }

    public void setHandleStockSingleLogin(boolean handleStockSingleLogin) {
        isHandleStockSingleLogin = handleStockSingleLogin;
    }

    public boolean isHandleForeignExchangeSingleLogin() {
        return isHandleForeignExchangeSingleLogin;
    }

    public void setHandleForeignExchangeSingleLogin(boolean handleForeignExchangeSingleLogin) {
        isHandleForeignExchangeSingleLogin = handleForeignExchangeSingleLogin;
    }

    public boolean isHandleFundSingleLogin() {
        return isHandleFundSingleLogin;
    }

    public void setHandleFundSingleLogin(boolean handleFundSingleLogin) {
        isHandleFundSingleLogin = handleFundSingleLogin;
    }

    public static SingleLogin getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialisation
     * makes that creation thread-safe.
     */
    private static final class Holder {
        private static final SingleLogin INSTANCE = new SingleLogin();
    }

    public void showDiscountHintDialog(Context context, LoginType type) {
        // For example, a futures call made while a stock dialog is open does nothing and leaves
        // the futures flag clear, so a later futures call can still show its dialog.
        if (!isShowingDiscountDialog) {
            DiscountHintDialog discountHintDialog = new DiscountHintDialog(context);
            // The listener is attached before the type checks below; if no branch shows the
            // dialog, the listener never runs.
            discountHintDialog.setOnClickListener(view -> {
                isShowingDiscountDialog = false;
                MainActivity.start(context);
                // LoginType maps to OpenAccountType by name, except that STOCK maps to SECURITIES.
                if(type.equals(LoginType.FUTURES)){
                    BusUtils.post("showTradeLoginDialog", TradeConstant.OpenAccountType.FUTURES);
                }else if(type.equals(LoginType.STOCK)){
                    BusUtils.post("showTradeLoginDialog", TradeConstant.OpenAccountType.SECURITIES);
                }else if(type.equals(LoginType.FOREX)){
                    BusUtils.post("showTradeLoginDialog", TradeConstant.OpenAccountType.FOREX);
                    discountHintDialog.dismiss();
                }else if(type.equals(LoginType.FUND)){
                    BusUtils.post("showTradeLoginDialog", TradeConstant.OpenAccountType.FUND);
                    discountHintDialog.dismiss();
                }

            });
            // Each branch tests its own kind's flag, so two FUTURES calls show one dialog until
            // setHandleFuturesSingleLogin(false) is called; a type that matches no branch shows
            // nothing and leaves isShowingDiscountDialog false.
            if (type == LoginType.FUTURES && !isHandleFuturesSingleLogin) {
                mResetFuturesData.postValue(true);
                isHandleFuturesSingleLogin = true;
                isShowingDiscountDialog = true;
                discountHintDialog.show();
            } else if (type == LoginType.STOCK && !isHandleStockSingleLogin) {
                isHandleStockSingleLogin = true;
                isShowingDiscountDialog = true;
                discountHintDialog.show();
            } else if (type == LoginType.FOREX && !isHandleForeignExchangeSingleLogin) {
                isHandleForeignExchangeSingleLogin = true;
                isShowingDiscountDialog = true;
                discountHintDialog.show();
            } else if (type == LoginType.FUND && !isHandleFundSingleLogin) {
                isHandleFundSingleLogin = true;
                isShowingDiscountDialog = true;
                discountHintDialog.show();
            }
        }

    }
}
