package com.cyvavan.home.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.trade.model.LoginStarter;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

/**
 * Opens a configurable menu entry (nav catalog): "NATIVE" entries by their navigationUri as an
 * in-app link, others as a web page. An entry marked "JUDGMENT" needs the login first.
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
        if ("NATIVE".equals(bean.jumpType)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.navigationUri));
            intent.setPackage(activity.getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
            return;
        }
        CommonWebViewActivity.start(activity, WebViewUrlConfig.getUrl(bean.navigationUri),
                !"NO_DISPALY".equals(bean.titleDispaly));
    }
}
