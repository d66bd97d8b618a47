package com.cyvavan.home.ui.helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.home.bean.BannerItemBean;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.bean.OpenOperationResult;
import com.cyvavan.market.bean.OperationAdvBannerBean;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns operation (advertising) items into banner items, opens a tapped banner, and builds news
 * detail addresses.
 */
public class BannerItemHelper {

    public static List<BannerItemBean> getList(List<OpenOperationResult> list) {
        List<BannerItemBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OpenOperationResult item : list) {
            if (item != null) {
                result.add(new BannerItemBean(item.getActivityName(), item.getPicturesUri(),
                        item.getJumpType(), item.getJumpUrl()));
            }
        }
        return result;
    }

    /** Fund-market banners carry only their picture. */
    public static List<BannerItemBean> getList3(List<OperationAdvBannerBean> list) {
        List<BannerItemBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OperationAdvBannerBean item : list) {
            result.add(new BannerItemBean(null, item.getBanner(), null, null));
        }
        return result;
    }

    /**
     * A "NATIVE" banner goes through JumpHelper with its address as the navigation uri; any other
     * banner with an address opens it as a web page.
     */
    public static void jump(FragmentActivity activity, BannerItemBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getJumpUrl())) {
            return;
        }
        if ("NATIVE".equals(bean.getJumpType())) {
            NavCatalogBean.CatalogListBean.NavigationListBean nav = new NavCatalogBean.CatalogListBean.NavigationListBean();
            nav.jumpType = bean.getJumpType();
            nav.navigationUri = bean.getJumpUrl();
            nav.navigationContentName = bean.getActivityName();
            JumpHelper.jump(activity, nav);
            return;
        }
        CommonWebViewActivity.start(activity, WebViewUrlConfig.getUrl(bean.getJumpUrl()), true);
    }

    /**
     * e.g. ("news/detail", "123", "CYVAVAN", "FIND_NEWS") gives
     * "news/detail?realtimeId=123&realtimeSource=CYVAVAN&businessType=FIND_NEWS".
     */
    public static String getRealTimeUrl(String baseUrl, String realtimeId, String realtimeSource, String businessType) {
        return baseUrl + "?realtimeId=" + realtimeId + "&realtimeSource=" + realtimeSource
                + "&businessType=" + businessType;
    }

    /** The banner item of an open-account page picture; null for a local picture or one that goes nowhere. */
    public static BannerItemBean getBannerItemBean(com.cyvavan.trade.bean.Activity item) {
        if (item == null || item.getRedId() != 0 || TextUtils.isEmpty(item.getNavigationUri())) {
            return null;
        }
        return new BannerItemBean(item.getActivityName(), item.getPicturesUri(), item.getJumpType(), item.getNavigationUri());
    }
}
