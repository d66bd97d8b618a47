/*
 * Shows the measured ping time to the market data server taken from the user's "HK_STOCK" market
 * rights, with pull-to-refresh to measure again. Both init and onRefresh go through pingUrl.
 * pingUrl checks connectivity and the rights entry on the UI thread, then pings the stored IP on a
 * single-thread pool and posts every view change back with ViewUtils.runOnUiThread. Each path out
 * of pingUrl finishes the refresh animation, so the layout is not left spinning.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityMarketAccessPointBinding;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.selnerex.common.bean.PingNetBean;
import com.selnerex.common.utils.PingUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 行情接入点
 */
public class MarketAccessPointActivity extends XActivity<ActivityMarketAccessPointBinding> implements OnRefreshListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, MarketAccessPointActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        getBinding().includeTitleSetting.tvNavTitle.setText(R.string.market_access_point);
        // A pull gesture calls onRefresh, which repeats the same ping.
        getBinding().mRefreshLayout.setOnRefreshListener(this);

        getBinding().includeTitleSetting.ivNavBack.setOnClickListener(v -> finish());
        pingUrl();
    }

    /**
     * ping 行情地址
     */
    private void pingUrl() {
        // With no connection the node shows the unstable text at once and no ping is started.
        if (!NetworkUtils.isConnected()) {
            getBinding().tvNode1Ping.setText(R.string.unstable_connection);//网络不稳定
            getBinding().mRefreshLayout.finishRefresh();
            return;
        }
        User.MarketRightsBean marketRightsBean = AccountUtil.getMarketRightsBean("HK_STOCK");
        // A missing rights entry or an empty IP only ends the refresh and leaves the label as it
        // was.
        if (marketRightsBean == null) { getBinding().mRefreshLayout.finishRefresh(); return; }
        String ip = marketRightsBean.getIp();
        if (TextUtils.isEmpty(ip)) { getBinding().mRefreshLayout.finishRefresh(); return; }
        ThreadUtils.getSinglePool().execute(() -> {
            PingNetBean pingNetBean = new PingNetBean(ip, 1, 5, new StringBuffer());
            pingNetBean = PingUtils.ping(pingNetBean);
            LogUtils.d(pingNetBean.getIp() + "   " + pingNetBean.getPingTime() + "   " + pingNetBean.isResult());
            // A failed ping, or one whose time isPingTimeOut rejects, shows the unstable text;
            // otherwise the raw time string from PingUtils is shown as is.
            if (pingNetBean.isResult()) {
                if (isPingTimeOut(pingNetBean.getPingTime())) {
                    ViewUtils.runOnUiThread(() -> getBinding().tvNode1Ping.setText(R.string.unstable_connection));
                    ViewUtils.runOnUiThread(() -> getBinding().mRefreshLayout.finishRefresh());
                    return;
                }
                // Copied into a final local because pingNetBean is reassigned above, and the
                // lambda needs an effectively final value.
                PingNetBean finalPingNetBean = pingNetBean;
                ViewUtils.runOnUiThread(() -> getBinding().tvNode1Ping.setText(finalPingNetBean.getPingTime()));
            } else {

                ViewUtils.runOnUiThread(() -> getBinding().tvNode1Ping.setText(R.string.unstable_connection));
            }
            //执行完成
            ViewUtils.runOnUiThread(() -> getBinding().mRefreshLayout.finishRefresh());
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pingUrl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_access_point;
    }

    /**
     * 超时
     */
    private boolean isPingTimeOut(String time) {
        // Keeps only digits and dots, then treats 5000 or more as a timeout; "12.3 ms" becomes
        // 12.3 and returns false. A result that fails to parse, such as "" or "1.2.3", also counts
        // as a timeout. So does a null time, through the caught exception.
        double time_format;
        try {
            time = time.replaceAll("[^0-9.]", ""); //保留数字和小数点
            time_format = Double.parseDouble(time);
            if (time_format >= 5000) { //5秒
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }


}
