package com.cyvavan.home.bean;

import com.cyvavan.dao.bean.ContractBean;

import java.util.List;

/** A navigation catalog of the app's configurable menus: groups of entries, each opening a page. */
public class NavCatalogBean {
    public String homeCatalog;
    public List<CatalogListBean> catalogList;

    public static class CatalogListBean {
        public String homeCatalog;
        public List<NavigationListBean> navigationList;

        public static class NavigationListBean {
            public String navigationContentCode;
            public String navigationContentName;
            public String navigationUri;
            public String pictureUri;
            /** e.g. "NATIVE". */
            public String jumpType;
            /** "JUDGMENT" when the jump first checks the account named by judgmentAccount. */
            public String judgmentSign;
            /** e.g. "JUDGMENT_STOCK", "JUDGMENT_FUTURE", "JUDGMENT_FOREX". */
            public String judgmentAccount;
            /** "NO_DISPALY" hides the title of the opened page. */
            public String titleDispaly;
            /** Analytics source of the jump, set locally. */
            public String sensorSourceModule;
            public String sensorSourcePage;
            /** The contract a "native_trade_order" entry opens the order page for, set locally. */
            public ContractBean contractBean;
        }
    }
}
