package com.cyvavan.market.utils;

import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.OptionalDaoAgent;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.home.ui.helper.AccountUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The watchlist entries of one market (e.g. "HK_STOCK"), taken from the local watchlist of the
 * logged-in user (or the guest) and kept until the next init.
 */
public class OptionalLinkHelper {

    private static final OptionalLinkHelper INSTANCE = new OptionalLinkHelper();

    private final Map<String, List<OptionalBean>> mLinkLists = new HashMap<>();

    private OptionalLinkHelper() {
    }

    public static OptionalLinkHelper get() {
        return INSTANCE;
    }

    /** Drops every market's list, e.g. after the user logged out. */
    public synchronized void initLinkList() {
        mLinkLists.clear();
    }

    /** Reloads the list of one market from the local watchlist. */
    public synchronized void initLinkList(String marketName) {
        List<OptionalBean> list = new ArrayList<>();
        List<OptionalBean> all = OptionalDaoAgent.get().queryOptionals("FOREX".equals(marketName) ? "FOREX" : "ALL", AccountUtil.isGuest());
        if (all != null) {
            for (OptionalBean bean : all) {
                if (inMarket(bean, marketName)) {
                    list.add(bean);
                }
            }
        }
        mLinkLists.put(marketName, list);
    }

    /** The list of one market as last loaded; empty when not loaded. */
    public synchronized List<OptionalBean> getLinkList(String marketName) {
        List<OptionalBean> list = mLinkLists.get(marketName);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static boolean inMarket(OptionalBean bean, String marketName) {
        List<ContractBean> contracts = ContractDataManger.queryContractByInstrCode(bean.getInstrCode());
        if (contracts != null) {
            for (ContractBean contract : contracts) {
                if (marketName != null && marketName.equals(contract.getMarketType())) {
                    return true;
                }
            }
        }
        return false;
    }
}
