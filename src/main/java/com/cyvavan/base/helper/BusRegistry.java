package com.cyvavan.base.helper;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cyvavan.base.initialization.CyvavanDatabaseManager;

import java.lang.reflect.Method;

/**
 * The receivers of the app's BusUtils tags. utilcode's bus plugin registers each receiver at build time
 * from its annotation; without the plugin the app registers them here once, at start: BusUtils then
 * calls the method on each registered object of that class (BusUtils.register) when the tag is posted.
 */
public final class BusRegistry {

    private static boolean sRegistered;

    private BusRegistry() {
    }

    public static synchronized void register() {
        if (sRegistered) {
            return;
        }
        sRegistered = true;
        String main = "MAIN";
        add(CyvavanDatabaseManager.BUS_CONTRACT_UPDATE_SUCCESS, "com.cyvavan.home.me.activity.SettingActivity", "receiveContractUpdateSuccess", main);
        add(CyvavanDatabaseManager.BUS_CONTRACT_UPDATE_FAIL, "com.cyvavan.home.me.activity.SettingActivity", "receiveContractUpdateFail", main);
        add(CyvavanDatabaseManager.BUS_CONTRACT_NO_NEED_UPDATE, "com.cyvavan.home.me.activity.SettingActivity", "receiveContractNoNeedUpdate", main);
        add(CyvavanDatabaseManager.BUS_CONTRACT_UPDATE_SUCCESS, "com.cyvavan.market.quotation.chart.view.fragment.IndexOverFragment", "receiveContractUpdateComplete", main);
        add(CyvavanDatabaseManager.BUS_CONTRACT_UPDATE_FAIL, "com.cyvavan.market.quotation.chart.view.fragment.IndexOverFragment", "receiveContractUpdateFail", main);
        add(CyvavanDatabaseManager.BUS_CONTRACT_NO_NEED_UPDATE, "com.cyvavan.market.quotation.chart.view.fragment.IndexOverFragment", "receiveContractNoNeedUpdate", main);
        add("marketUrlChange", "com.cyvavan.market.quotation.view.fragment.BaseQuoteFragment", "receiveMarketUrlChange", main);
        add("marketUrlChange", "com.cyvavan.market.quotation.view.fragment.QuoteFragment", "receiveMarketUrlChange", main);
        add("marketUrlChange", "com.cyvavan.market.quotation.chart.view.fragment.IndexPageFragment", "receiveMarketUrlChange", main);
        add("marketUrlChange", "com.cyvavan.market.quotation.chart.view.fragment.IndexOverFragment", "receiveMarketUrlChange", main);
        add("marketUrlChange", "com.cyvavan.market.ui.activity.RotationCenterActivity", "changeMarketUrl", main);
        add("marketUrlChange", "com.cyvavan.trade.ui.activity.stock.StockOrderActivity", "receiveMarketUrlChange", main);
        add("marketUrlChange", "com.cyvavan.trade.ui.activity.stock.StockModOrderActivity", "receiveMarketUrlChange", main);
        add("marketUrlChange", "com.cyvavan.home.ui.fragment.HomeFragment", "receiveMarketUrlChange", main);
        add("loginFromDialog", "com.cyvavan.widget.dialog.CyvavanLoginDialog", "receiveLoginFromDialog", main);
        add("backFromLoginCode", "com.cyvavan.widget.dialog.CyvavanLoginDialog", "receiveFinishFromLoginCode", main);
        add("us_future_agreement", "com.cyvavan.market.ui.fragment.MarketFragment", "receiveUsFutureAgreement", main);
        add("changeLoginState", "com.cyvavan.market.ui.fragment.MarketFragment", "onChangeLoginState", main);
        add("changeLoginState", "com.cyvavan.market.ui.fragment.optional.OptionalContainerFragment", "onChangeLoginState", main);
        add("changeLoginState", "com.cyvavan.home.ui.fragment.MeFragment", "changeMsgUnreadState", main);
        add("changeLoginState", "com.cyvavan.home.ui.fragment.HomeFragment", "changeMsgUnreadState", main);
        add("showTradeLoginDialog", "com.cyvavan.home.ui.activity.MainActivity", "showTradeLoginDialog",
                "com.cyvavan.trade.common.TradeConstant$OpenAccountType", main);
        add("showNewsFragment", "com.cyvavan.home.ui.activity.MainActivity", "showNewsFragment", "java.lang.String", main);
        add("switch_account", "com.cyvavan.home.ui.activity.MainActivity", "resetTradeTab", main);
        add("reset_main_fragment", "com.cyvavan.home.ui.activity.MainActivity", "resetTradeTab", main);
        add("trade_account_update", "com.cyvavan.home.ui.activity.MainActivity", "resetTradeTab", main);
        add("showOpenAccountView", "com.cyvavan.home.ui.activity.MainActivity", "showOpenAccountOrTradeView", main);
        add("showMarketFragment", "com.cyvavan.home.ui.activity.MainActivity", "showMarketFragment", main);
        add("showMarketFragment", "com.cyvavan.market.ui.fragment.QuotationFragment", "showMarketFragment", main);
        add("getUserInfoSuccess", "com.cyvavan.home.ui.fragment.HomeFragment", "getUserInfoSuccess", main);
    }

    /** What the plugin writes for a receiver without a parameter: tag, class, method, not sticky, thread mode. */
    private static void add(String tag, String className, String funName, String threadMode) {
        add(tag, className, funName, "", threadMode);
    }

    /** As above, for a receiver of one parameter of the given type. */
    private static void add(String tag, String className, String funName, String paramType, String threadMode) {
        try {
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus", String.class, String.class, String.class,
                    String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            Method getInstance = BusUtils.class.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            registerBus.invoke(getInstance.invoke(null), tag, className, funName, paramType, paramType.isEmpty() ? "" : "type", false, threadMode, 0);
        } catch (ReflectiveOperationException e) {
            LogUtils.eTag("BusRegistry", e);
        }
    }
}
