package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvavan.R;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.market.bean.NewSharesCenterBean;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

import java.util.List;

/**
 * The new-shares row: the notice of the shares on offer (text, amount, market). On the home page
 * (show type 0) it is hidden while there is nothing on offer. A tap opens the new-shares (IPO) column, as the
 * investment reference's new-shares title does.
 */
public class MarketNewShareView extends TextView {

    private int mShowType;
    private String mNoticeText;
    private String mNoticeAmount;
    private String mNoticeMarket;
    private List<NewSharesCenterBean.DataBean> mData;

    public MarketNewShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(24, 12, 24, 12);
        setTextColor(ContextCompat.getColor(context, R.color.widget_dialog_title));
        setOnClickListener(v -> CommonWebViewActivity.start(getContext(),
                WebViewUrlConfig.getUrl(WebViewUrlConfig.NEWS_URL + "/investmentList?realtimeBusinessType=FIND_IPO"), true));
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public void setData(String noticeText, String noticeAmount, String noticeMarket, List<NewSharesCenterBean.DataBean> data) {
        mNoticeText = noticeText;
        mNoticeAmount = noticeAmount;
        mNoticeMarket = noticeMarket;
        mData = data;
        notifyView();
    }

    public void notifyView() {
        boolean empty = TextUtils.isEmpty(mNoticeText) && (mData == null || mData.isEmpty());
        setVisibility(mShowType == 0 && empty ? GONE : VISIBLE);
        StringBuilder text = new StringBuilder(getContext().getString(R.string.home_new_shares));
        for (String part : new String[]{mNoticeMarket, mNoticeText, mNoticeAmount}) {
            if (!TextUtils.isEmpty(part)) {
                text.append("  ").append(part);
            }
        }
        setText(text.toString());
    }
}
