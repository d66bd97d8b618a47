package com.cyvavan.market.quotation.viewmodel;

/**
 * Quote subscriptions of a second contract on the quote page (the underlying stock of a premium,
 * or a warrant's index), kept apart from the page's own QuotationViewModel so their live data do
 * not mix.
 */
public class PremiumViewModel extends QuotationViewModel {
}
