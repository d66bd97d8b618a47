package com.cyvavan.market.interfaces;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.quotation.view.widget.QuotationShortButtonWidget;

/**
 * What the quote pages ask of the quotation screen: its title bar and bottom buttons.
 */
public interface OnQuotationInterface {
    void changeTitleChildView(int index);

    void setTitleContractBean(ContractBean contractBean);

    void updateTitleState(String state);

    void updateTitleTime(String time, String timeZone);

    void updateTitlePrice(String price, String changeStr, String changePct, long change);

    QuotationShortButtonWidget getButton();

    void showOrHideSwitch(boolean isShow);
}
