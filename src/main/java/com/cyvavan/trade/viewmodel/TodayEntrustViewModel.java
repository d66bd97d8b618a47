package com.cyvavan.trade.viewmodel;

import com.cyvavan.trade.model.BaseTradeViewModel;

/** Today's orders of a trade account list. */
public class TodayEntrustViewModel extends BaseTradeViewModel {
}
