/*
 * Reports quote events through SensorsSdkUtil.get().trackCustomEvent. Chart views and watchlist
 * changes share contractProperties, which fills name, code and market type from a ContractBean;
 * the watchlist event adds whether it was an add or a delete. The search click builds its own map
 * from the name and code it receives.
 */
package com.cyvavan.base.utils.sensors;

import android.util.ArrayMap;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.QuoteNameManager;

import java.util.Map;

/**
 * Quote tracking: chart page views, watchlist add/delete and search result clicks. Forwards to
 * the shared SensorsSdkUtil instance.
 */
public class SensorsQuoteEvent extends SensorsCommonEvent {

    /**
     * 图表页面浏览
     */
    public static void trackQuotationLookEv(ContractBean contract) {
        // A null contract sends no event, since contractProperties reads fields from it.
        if (contract == null) {
            return;
        }
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.hq_chart_view, contractProperties(contract));
    }

    /**
     * 自选添加或删除
     */
    public static void trackOptionalAddDelEv(ContractBean contract, boolean isAdd) {
        if (contract == null) {
            return;
        }
        Map<String, Object> properties = contractProperties(contract);
        // is_add is sent as the Chinese word for add or delete, not as a boolean.
        properties.put(SA.Key.is_add, isAdd ? "添加" : "删除");
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.optional_add_del, properties);
    }

    /**
     * 点击搜索结果
     */
    public static void trackSearchClickResultEv(String stockName, String stockCode) {
        // Unlike the contract events there is no null check; name and code are put as given.
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(SA.Key.stock_name, stockName);
        properties.put(SA.Key.stock_code, stockCode);
        SensorsSdkUtil.get().trackCustomEvent(SA.Ev.search_result_click, properties);
    }

    /**
     * A new map on each call, so a caller can add keys such as is_add without touching other
     * events; the name comes from QuoteNameManager.
     */
    private static Map<String, Object> contractProperties(ContractBean contract) {
        Map<String, Object> properties = new ArrayMap<>();
        properties.put(SA.Key.stock_name, QuoteNameManager.getQuoteName(contract));
        properties.put(SA.Key.stock_code, contract.getInstrCode());
        properties.put(SA.Key.stock_type, contract.getMarketType());
        return properties;
    }
}
