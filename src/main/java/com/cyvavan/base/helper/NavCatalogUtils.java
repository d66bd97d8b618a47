package com.cyvavan.base.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.home.bean.NavCatalogBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's navigation catalogs (configurable menus), kept as JSON under KEY_NAV_CATALOG by the
 * loader of the navigation data. getData picks the groups of one catalog, e.g. "business_handling".
 */
public class NavCatalogUtils {

    public static final String KEY_NAV_CATALOG = "KEY_NAV_CATALOG";

    private NavCatalogUtils() {
    }

    public static void saveData(List<NavCatalogBean> catalogs) {
        SPStaticUtils.put(KEY_NAV_CATALOG, GsonUtils.toJson(catalogs));
    }

    /**
     * The groups of the catalog named homeCatalog; an empty list when it is not stored.
     */
    public static List<NavCatalogBean.CatalogListBean> getData(String homeCatalog) {
        List<NavCatalogBean> catalogs = null;
        try {
            catalogs = GsonUtils.fromJson(SPStaticUtils.getString(KEY_NAV_CATALOG, "[]"),
                    new TypeToken<List<NavCatalogBean>>() {
                    }.getType());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (catalogs != null) {
            for (NavCatalogBean catalog : catalogs) {
                if (catalog != null && homeCatalog.equals(catalog.homeCatalog) && catalog.catalogList != null) {
                    return catalog.catalogList;
                }
            }
        }
        return new ArrayList<>();
    }
}
