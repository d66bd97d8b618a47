package com.cyvavan.widget.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

/**
 * Tells a user without the needed trade account to open one; confirm opens the account opening page.
 */
public class OpenAccountDialog extends CommonDialog {

    public OpenAccountDialog(Context context) {
        this(context, null);
    }

    public OpenAccountDialog(Context context, ContractBean contractBean) {
        super(context);
        boolean futures = contractBean != null && (MarketUtil.isFutures(contractBean.getMarketType())
                || MarketUtil.isShareOption(contractBean.getMarketType()));
        setContent(context.getString(futures ? R.string.open_future_dialog_title : R.string.quote_open_account_des));
        setPositive(context.getString(R.string.quote_open_account_now), (dialog, which) ->
                EdWebViewActivity.startActivity(context, WebViewUrlConfig.getUrl(WebViewUrlConfig.ACCOUNT_URL)));
        setNegative(context.getString(R.string.cancel), null);
    }

    /** The dialog has no title bar: the title is its message. */
    @Override
    public void setTitle(CharSequence title) {
        setContent(title == null ? "" : title.toString());
    }
}
