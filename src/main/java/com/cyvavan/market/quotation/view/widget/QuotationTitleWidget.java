/*
 * Inflates the title layout, keeps its text views, and gives four icons one shared
 * OnItemClickListener. changeTitleView flips between the name block and the price block, and
 * setPriceData fills and colours the price block. The icon methods hide buttons either for a share
 * picture or to drop the contract switches.
 */
package com.cyvavan.market.quotation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.market.utils.TextColorUtil;
import com.selnerex.common.interfaces.OnItemClickListener;

/**
 * Title bar of the quotation screen. Child 0 shows name and trading state, child 1 the latest price.
 */
public class QuotationTitleWidget extends LinearLayout {
    private final TextView mTvTitle;
    private final TextView mTvDes;
    private final TextView mTvTime;
    private final TextView mTvPrice;
    private final TextView mTvChange;
    private final View mNameView;
    private final View mPriceView;
    private final View[] mIcons;
    private OnItemClickListener<Object> mOnItemClickListener;

    public QuotationTitleWidget(Context context) {
        this(context, null);
    }

    public QuotationTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_quotation_title, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvDes = findViewById(R.id.tv_des);
        mTvTime = findViewById(R.id.tv_time);
        mTvPrice = findViewById(R.id.tv_price);
        mTvChange = findViewById(R.id.tv_change);
        mNameView = findViewById(R.id.ll_title_name);
        mPriceView = findViewById(R.id.ll_title_price);
        mIcons = new View[]{findViewById(R.id.iv_arr), findViewById(R.id.iv_right),
                findViewById(R.id.iv_switch_left), findViewById(R.id.iv_switch_right)};
        for (View icon : mIcons) {
            icon.setOnClickListener(v -> {
                // Clicks carry the tapped view with null data and position 0, so receivers tell
                // the icons apart by view id.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, null, 0, null);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        mOnItemClickListener = listener;
    }

    public void changeTitleView(int index) {
        // Index 0 shows the name block; any other index shows the price block.
        mNameView.setVisibility(index == 0 ? VISIBLE : GONE);
        mPriceView.setVisibility(index == 0 ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContractBean(ContractBean contractBean) {
        // Fills the title only while it is empty, so a title already set with setTitle is kept. A
        // null contract changes nothing.
        if (contractBean != null && mTvTitle.length() == 0) {
            mTvTitle.setText(QuoteNameManager.getQuoteName(contractBean));
        }
    }

    public void setDes(String des) {
        mTvDes.setText(des);
    }

    public void setTime(String time) {
        mTvTime.setText(time);
    }

    public void setPriceData(String lastPrice, String change, String changePct, long changeValue) {
        mTvPrice.setText(lastPrice);
        // Null parts show as "--", and "%" is added only to a present percentage. For example,
        // ("1.20", "0.50") gives "1.20  0.50%", and (null, null) gives "--  --".
        mTvChange.setText((change == null ? "--" : change) + "  " + (changePct == null ? "--" : changePct + "%"));
        int color = TextColorUtil.getTextColor(changeValue);
        ThemeManager.get().setTextColor(mTvPrice, color);
        ThemeManager.get().setTextColor(mTvChange, color);
    }

    /**
     * The title text is kept.
     */
    public void clearText() {
        mTvDes.setText("");
        mTvTime.setText("");
        mTvPrice.setText("");
        mTvChange.setText("");
    }

    /** Hides the buttons, e.g. while the title is drawn into a share picture. */
    public void showHideTitleIcon(boolean show) {
        for (View icon : mIcons) {
            // Icons already GONE stay GONE. The others switch between VISIBLE and INVISIBLE, which
            // keeps their space so the layout does not shift.
            if (icon.getVisibility() != GONE) icon.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    /** The left/right contract switches. */
    public void hidOrShowSwitchImg(boolean show) {
        // These use GONE, so once hidden they are skipped by showHideTitleIcon until shown here
        // again.
        findViewById(R.id.iv_switch_left).setVisibility(show ? VISIBLE : GONE);
        findViewById(R.id.iv_switch_right).setVisibility(show ? VISIBLE : GONE);
    }
}
