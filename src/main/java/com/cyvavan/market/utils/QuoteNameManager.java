/*
 * getQuoteName tries the three instrument names in an order set by the app language and returns
 * the first non-empty one. An empty string comes back only for a null contract, or for one with no
 * names and no code.
 */
package com.cyvavan.market.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.dao.bean.ContractBean;

/** The name of a contract in the app's language, falling back to the other names and then the code. */
public final class QuoteNameManager {

    private QuoteNameManager() {
    }

    public static String getQuoteName(@Nullable ContractBean contract) {
        if (contract == null) {
            return "";
        }
        String cn = contract.getCnNameInstr();
        String tw = contract.getZhTwNameInstr();
        String en = contract.getEnNameInstr();
        String[] order;
        // English falls back to the traditional name before the simplified one; any language that
        // is neither English nor traditional Chinese starts with the simplified name.
        if (LanguageUtil2.INSTANCE.isEn()) {
            order = new String[]{en, tw, cn};
        } else if (LanguageUtil2.INSTANCE.isCnTw()) {
            order = new String[]{tw, cn, en};
        } else {
            order = new String[]{cn, tw, en};
        }
        for (String name : order) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        // For example, with all three names empty and code "HSI2412", the result is "HSI2412".
        return contract.getInstrCode() == null ? "" : contract.getInstrCode();
    }
}
