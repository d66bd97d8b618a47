package com.cyvavan.trade.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Order ticket arithmetic.
 */
public class TradeCalculateUtil {

    private TradeCalculateUtil() {
    }

    /**
     * 可买数量: whole lots that purchasingPower * ratio pays for at price, in shares.
     * E.g. pp 10000, ratio 1, price 3.5, lot 1000 gives 2000. Any non-positive input gives 0.
     */
    public static long calculateCanBuyQuantity(double purchasingPower, double ratio, double price, int contractSize) {
        if (purchasingPower <= 0 || ratio <= 0 || price <= 0 || contractSize <= 0) {
            return 0;
        }
        BigDecimal lotCost = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(contractSize));
        long lots = BigDecimal.valueOf(purchasingPower).multiply(BigDecimal.valueOf(ratio))
                .divide(lotCost, 0, RoundingMode.DOWN).longValue();
        return lots * contractSize;
    }
}
