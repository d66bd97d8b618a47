package com.cyvavan.home.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.trade.common.TradeConstant;
import com.cyvavan.trade.history.ui.activity.stock.StockHistoryActivity;
import com.cyvavan.trade.model.LoginStarter;
import com.cyvavan.trade.ui.activity.forex.ForexOrderActivity;
import com.cyvavan.trade.ui.activity.stock.FundsFlowActivity;
import com.cyvavan.trade.ui.activity.futures.FuturesOrderActivity;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.cyvavan.web.OpenAccountWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

import cyvavan.ayers_gateway.BSFlag;

/**
 * Opens a configurable menu entry (nav catalog): "native_trade_order" the order page of its contract, "native_funds_flow"
 * the funds flow statement of the securities account (of the futures account for "JUDGMENT_FUTURE"), "native_history_order"
 * the stock history orders and deals, "NATIVE" entries by their navigationUri as an
 * in-app link, an entry with source labels (the open-account page's button) as the account-opening page, others as a web page. An entry marked "JUDGMENT" needs the login first.
 */
public class JumpHelper {

    public static void jump(Activity activity, NavCatalogBean.CatalogListBean.NavigationListBean bean) {
        if (activity == null || bean == null || TextUtils.isEmpty(bean.navigationUri)) {
            return;
        }
        if ("JUDGMENT".equals(bean.judgmentSign) && activity instanceof FragmentActivity) {
            LoginStarter.create((FragmentActivity) activity, bean.navigationContentName)
                    .startLogin(1, new LoginStarter.LoginCallback() {
                        @Override
                        public void onSuccess() {
                            open(activity, bean);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
            return;
        }
        open(activity, bean);
    }

    private static void open(Activity activity, NavCatalogBean.CatalogListBean.NavigationListBean bean) {
        if ("native_trade_order".equals(bean.navigationUri)) {
            openTradeOrder(activity, bean);
            return;
        }
        if ("native_funds_flow".equals(bean.navigationUri)) {
            FundsFlowActivity.start(activity, "JUDGMENT_FUTURE".equals(bean.judgmentAccount)
                    ? TradeConstant.OpenAccountType.FUTURES : TradeConstant.OpenAccountType.SECURITIES);
            return;
        }
        if ("native_history_order".equals(bean.navigationUri)) {
            StockHistoryActivity.start(activity);
            return;
        }
        if ("NATIVE".equals(bean.jumpType)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.navigationUri));
            intent.setPackage(activity.getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
            return;
        }
        if (bean.sensorSourceModule != null) {
            OpenAccountWebViewActivity.startActivity(activity, WebViewUrlConfig.getUrl(bean.navigationUri),
                    OpenAccountWebViewActivity.class, bean.sensorSourceModule, bean.sensorSourcePage);
            return;
        }
        CommonWebViewActivity.start(activity, WebViewUrlConfig.getUrl(bean.navigationUri),
                !"NO_DISPALY".equals(bean.titleDispaly));
    }

    /** The order page of the entry's contract, by the account its judgmentAccount names; nothing without a contract. */
    private static void openTradeOrder(Activity activity, NavCatalogBean.CatalogListBean.NavigationListBean bean) {
        if (bean.contractBean == null) {
            return;
        }
        if ("JUDGMENT_FUTURE".equals(bean.judgmentAccount)) {
            FuturesOrderActivity.start(activity, bean.contractBean);
        } else if ("JUDGMENT_FOREX".equals(bean.judgmentAccount)) {
            ForexOrderActivity.start(activity, bean.contractBean);
        } else {
            StockOrderActivity.start(activity, BSFlag.BUY, bean.contractBean);
        }
    }
}
