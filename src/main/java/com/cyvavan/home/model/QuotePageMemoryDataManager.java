package com.cyvavan.home.model;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;
import com.cyvavan.R;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.view.activity.QuotationActivity;
import com.selnerex.common.utils.MToast;

import java.util.List;

/**
 * The contracts the quotation screen pages through, handed over in memory by the screen that opens it.
 */
public class QuotePageMemoryDataManager {

    private static final QuotePageMemoryDataManager INSTANCE = new QuotePageMemoryDataManager();
    private volatile List<ContractBean> contractList;

    private QuotePageMemoryDataManager() {
    }

    public static QuotePageMemoryDataManager getInstance() {
        return INSTANCE;
    }

    public List<ContractBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<ContractBean> contractList) {
        this.contractList = contractList;
    }

    /** Opens the stock's quote page as the news feed's stock cards do; a stock with no contract only says so. */
    public static void openQuote(Context context, String exchangeType, String instrCode) {
        List<ContractBean> contracts = ContractDataManger.queryContractByExchangeAndInstrCode(exchangeType, instrCode);
        if (CollectionUtils.isEmpty(contracts)) {
            MToast.makeShort(context.getString(R.string.not_find_contract));
            return;
        }
        INSTANCE.setContractList(contracts);
        QuotationActivity.start(context, 0);
    }
}
