/*
 * Group cards are drawn by rebuilding their entry rows on each bind from the group's
 * navigationList. Two pieces of state set by callers are read at that time: the in-process counts
 * keyed by navigation code, and the contact data used when the contact row is tapped.
 * notifyFundCount stores new counts and redraws every card, so callers only push numbers. A tap
 * goes to jump, which either opens the customer service pop-up or the entry's web page.
 */
package com.cyvavan.home.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.listener.OnAvoidDoubleClickListener;
import com.cyvavan.home.bean.NavCatalogBean;
import com.cyvavan.home.me.bean.ContactLocalBean;
import com.cyvavan.home.message.helper.HelpCenterHelper;
import com.cyvavan.market.utils.PopupWindowHelper;
import com.cyvavan.web.BusinessActivity;
import com.cyvavan.web.BusinessWebActivity;
import com.cyvavan.web.EdWebViewActivity;
import com.cyvavan.web.interactive.help.WebViewUrlConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务管理 menu: one card per catalog group, one row per entry. A row opens its page in
 * BusinessWebActivity; deposit, withdrawal, transfer and currency exchange rows show how many of
 * their requests are in process. The contact row opens the customer service pop-up.
 */
public class BusinessAdapter extends BaseQuickAdapter<NavCatalogBean.CatalogListBean, BaseViewHolder> {

    /**
     * Navigation code of the contact row; without contact data or an Activity context this row is
     * handled like any other, by its navigationUri.
     */
    public static final String CONTACT_SERVICE = "contact_service";

    /**
     * Keyed by navigationContentCode; a code with no entry here shows no count.
     */
    private final Map<String, Integer> mFundCounts = new HashMap<>();
    /**
     * Null until setContactLocalBean is called.
     */
    private ContactLocalBean mContactLocalBean;

    public BusinessAdapter(List<NavCatalogBean.CatalogListBean> data) {
        super(R.layout.item_business_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavCatalogBean.CatalogListBean item) {
        LinearLayout llEntries = helper.getView(R.id.ll_business_entries);
        // Card views are recycled, so the old rows must go first; otherwise a card would keep the
        // rows of the group it showed before.
        llEntries.removeAllViews();
        // A group without a list is shown as an empty card.
        if (item.navigationList == null) {
            return;
        }
        for (NavCatalogBean.CatalogListBean.NavigationListBean entry : item.navigationList) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_business_entry, llEntries, false);
            ((TextView) row.findViewById(R.id.tv_business_name)).setText(entry.navigationContentName);
            ImageView ivIcon = row.findViewById(R.id.iv_business_icon);
            // Rows are freshly inflated, so an entry without a picture keeps the layout's default
            // icon.
            if (!TextUtils.isEmpty(entry.pictureUri)) {
                Glide.with(mContext).load(entry.pictureUri).into(ivIcon);
            }
            TextView tvCount = row.findViewById(R.id.tv_business_count);
            Integer count = mFundCounts.get(entry.navigationContentCode);
            // A missing or zero count hides the label; a count of 3 shows it with 3 formatted into
            // the string.
            if (count != null && count > 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(mContext.getString(R.string.business_processing_count, count));
            } else {
                tvCount.setVisibility(View.GONE);
            }
            row.setOnClickListener(new OnAvoidDoubleClickListener() {
                @Override
                public void onAvoidDoubleClick(View v) {
                    jump(entry);
                }
            });
            llEntries.addView(row);
        }
    }

    private void jump(NavCatalogBean.CatalogListBean.NavigationListBean entry) {
        if (CONTACT_SERVICE.equals(entry.navigationContentCode) && mContactLocalBean != null && mContext instanceof Activity) {
            // The pop-up hands back the chosen contact: a string matching the email pattern opens
            // a mail to it, anything else is dialled as a phone number.
            PopupWindowHelper.showContactCustomerServicePopup((Activity) mContext, mContactLocalBean, (view, tag, value) -> {
                String contact = (String) value;
                if (RegexUtils.isEmail(contact)) {
                    HelpCenterHelper.sendEmail2(mContext, "", "", contact);
                } else {
                    HelpCenterHelper.call(mContext, contact);
                }
            });
            return;
        }
        // An entry with neither contact handling nor a uri does nothing when tapped.
        if (!TextUtils.isEmpty(entry.navigationUri)) {
            // The entry's uri is passed through WebViewUrlConfig.getUrl before the page opens.
            EdWebViewActivity.startActivity(mContext, WebViewUrlConfig.getUrl(entry.navigationUri), BusinessWebActivity.class);
        }
    }

    /**
     * Rows may depend on the account; called after a phone login.
     */
    public void notifyAccountData() {
        notifyDataSetChanged();
    }

    /**
     * Each call overwrites all four codes, so a later call fully replaces earlier counts; counts
     * for other codes are never set here.
     */
    public void notifyFundCount(int depositCount, int withdrawalCount, int transferCount, int currencyExchangeCount) {
        mFundCounts.put(BusinessActivity.NAVI_DEPOSIT_FUNDS, depositCount);
        mFundCounts.put(BusinessActivity.NAVI_WITHDRAWAL_FUNDS, withdrawalCount);
        mFundCounts.put(BusinessActivity.NAVI_INTERNAL_TRANSFER, transferCount);
        mFundCounts.put(BusinessActivity.NAVI_CURRENCY_EXCHANGE, currencyExchangeCount);
        notifyDataSetChanged();
    }

    /**
     * jump reads this field at tap time, so no redraw is needed for a new value to take effect.
     */
    public void setContactLocalBean(ContactLocalBean contactLocalBean) {
        mContactLocalBean = contactLocalBean;
    }
}
