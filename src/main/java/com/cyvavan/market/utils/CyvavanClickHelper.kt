/*
 * Decides how a tap on a contract is handled for Hong Kong share options and futures spreads: a
 * guest gets a login dialog, a user with no futures account gets an open-account dialog, and a
 * user not logged in to futures trading gets a trade login. Otherwise it may open the futures
 * order screen. Each check returns true when it has taken over the tap, so the caller should skip
 * its own action. Open-account and trade-login steps are posted to the main thread after 220 ms
 * and use whatever activity is on top at that moment.
 */
package com.cyvavan.market.utils

import android.app.Activity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.home.ui.helper.AccountUtil
import com.cyvavan.trade.bean.TradeMultipleAccountItem
import com.cyvavan.trade.model.TradeDataDepository
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity
import com.cyvavan.widget.dialog.CyvavanLoginDialog
import com.cyvavan.widget.dialog.LoginAndOpenAccountDialogManager
import com.cyvavan.widget.dialog.OpenAccountDialog
import com.cyvavan.widget.dialog.TradeLoginManager

/**
 * 各种POP和点击事件判断
 */
object CyvavanClickHelper {

    /**
     * Returns true only for Hong Kong share options when the user is a guest or has no futures
     * account; a logged-in account holder gets false and the caller carries on.
     */
    fun checkToDealOption(
        bean: ContractBean,
        listener: CyvavanLoginDialog.Listener
    ): Boolean {
        // The top activity is read before the market check because the login dialog manager is
        // built from it.
        val activity = ActivityUtils.getTopActivity()
        if (MarketUtil.isHKShareOption(bean.marketType)) {
            if (AccountUtil.isGuest()) {
                val manager = LoginAndOpenAccountDialogManager(activity)
                manager.startLoginDialog(listener)
                return true
            } else if (CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
                showOpenAccountDialog(activity, bean)
                return true

            }
        }
        return false
    }

    /**
     * For any futures spread this returns true. Guest leads to login, empty futures account list
     * to open-account, no futures trade login to trade login, and otherwise the order screen
     * opens. sourceName is passed on as the market for the trade login.
     */
    fun checkToDealFutureSpread(
        bean: ContractBean,
        sourceName: String,
        listener: CyvavanLoginDialog.Listener
    ): Boolean {
        val activity = ActivityUtils.getTopActivity()
        if (MarketUtil.isFuturesSpread(bean)) {
            if (AccountUtil.isGuest()) {
                val manager = LoginAndOpenAccountDialogManager(activity)
                manager.startLoginDialog(listener)
                return true
            } else if (CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
                showOpenAccountDialog(activity, bean)
            } else if (!TradeDataDepository.getInstance().isFuturesLogin) {
                gotoFutureLoginDialog(activity, bean, sourceName)
            } else {
                FuturesOrderActivity.start(activity, bean)
            }
            // Every non-guest branch ends here, so a spread never falls back to the caller's
            // default action, even when only a delayed dialog was scheduled.
            return true
        }
        return false
    }

    /**
     * Same guest and account checks as checkToDealFutureSpread, but a user who has a futures
     * account gets false, leaving trade login and order handling to the caller.
     */
    fun checkToDealFutureSpread2(
        bean: ContractBean,
        listener: CyvavanLoginDialog.Listener
    ): Boolean {
        val activity = ActivityUtils.getTopActivity()
        if (MarketUtil.isFuturesSpread(bean)) {
            if (AccountUtil.isGuest()) {
                val manager = LoginAndOpenAccountDialogManager(activity)
                manager.startLoginDialog(listener)
                return true
            } else if (CollectionUtils.isEmpty(AccountUtil.getMultipleFuturesAccount())) {
                showOpenAccountDialog(activity, bean)
                return true
            }
        }
        return false
    }

    /**
     * Only the futures trade login state is checked here, with no guest or account checks, and any
     * spread returns true.
     */
    fun checkToDealFutureSpread3(bean: ContractBean, sourceName: String): Boolean {
        if (MarketUtil.isFuturesSpread(bean)) {
            val activity = ActivityUtils.getTopActivity()
            if (!TradeDataDepository.getInstance().isFuturesLogin) {
                gotoFutureLoginDialog(activity, bean, sourceName)
            } else {
                FuturesOrderActivity.start(activity, bean)
            }
            return true
        }
        return false
    }

    private fun showOpenAccountDialog(activity: Activity, contractBean: ContractBean) {
        // The 220 ms delay lets the current screen settle. The dialog is built on the top activity
        // when the task runs, not on the activity passed in.
        ThreadUtils.getMainHandler().postDelayed({
            try {
                val openAccountDialog =
                    OpenAccountDialog(ActivityUtils.getTopActivity(), contractBean)
                openAccountDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 220)
    }

    private fun gotoFutureLoginDialog(
        activity: Activity,
        contractBean: ContractBean,
        market: String
    ) {
        // Like showOpenAccountDialog, the top activity is looked up again when the delayed task
        // runs before the trade login starts.
        ThreadUtils.getMainHandler().postDelayed({
            try {
                val activity1 = ActivityUtils.getTopActivity()
                futureLogin(activity1, contractBean, market)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 220)

    }

    /**
     * Loads the trade accounts for the contract's account type. If that list is empty nothing
     * happens; otherwise the first account is preselected and FutureLoginListener receives the
     * result with this activity and contract.
     */
    fun futureLogin(activity: Activity, contractBean: ContractBean, market: String) {
        val manager = TradeLoginManager(activity)
        val tradeAccountType = MarketUtil.getTradeAccountType(contractBean)
        val tradeMultipleAccountItems: List<TradeMultipleAccountItem> =
            AccountUtil.getTradeAccountList(tradeAccountType)
        if (CollectionUtils.isNotEmpty(tradeMultipleAccountItems)) {
            manager.tradeLogin(
                tradeAccountType,
                market,
                tradeMultipleAccountItems[0],
                tradeMultipleAccountItems,
                FutureLoginListener(activity, contractBean)
            )
        }
    }
}
