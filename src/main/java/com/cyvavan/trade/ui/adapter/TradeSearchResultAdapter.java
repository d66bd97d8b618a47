/*
 * Lists the contracts found by a search, showing each one's code and localised name, and colours
 * the first place in each text where the current search key appears. The key is read only when a
 * row binds. After setSearchKey, rows already drawn keep their old marking until they are bound
 * again.
 */
package com.cyvavan.trade.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.dao.bean.ContractBean;

import java.util.List;
import java.util.Locale;

/** Contracts found by a search: code and name, with the typed key marked in blue. */
public class TradeSearchResultAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    /**
     * Never null: setSearchKey turns null into an empty key, which highlight treats as nothing to
     * mark.
     */
    private String searchKey = "";

    public TradeSearchResultAdapter(List<ContractBean> data) {
        super(R.layout.item_trade_search_result, data);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey == null ? "" : searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.tv_search_result_code, highlight(item.getInstrCode()));
        helper.setText(R.id.tv_search_result_name, highlight(nameOf(item)));
    }

    private static String nameOf(ContractBean item) {
        // The English or traditional Chinese name is used only when it is set; otherwise the
        // simplified Chinese name is shown.
        if (LanguageUtil2.INSTANCE.isEn() && !TextUtils.isEmpty(item.getEnNameInstr())) {
            return item.getEnNameInstr();
        }
        if (LanguageUtil2.INSTANCE.isCnTw() && !TextUtils.isEmpty(item.getZhTwNameInstr())) {
            return item.getZhTwNameInstr();
        }
        return item.getCnNameInstr();
    }

    private CharSequence highlight(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(searchKey)) {
            return text;
        }
        // The match ignores case because both sides are upper-cased with Locale.ROOT. For example,
        // text "AAPL" with key "ap" compares against "AP", finds it at 1, and colours characters 1
        // to 3.
        int start = text.toUpperCase(Locale.ROOT).indexOf(searchKey.toUpperCase(Locale.ROOT));
        if (start < 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the match.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.widget_dialog_blue)),
                start, start + searchKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
