/*
 * Holds stateless checks used around trading screens: a success test on gateway return codes, a
 * zero-price test, a tick-size hint, agreement-signing checks and position matching. The agreement
 * checks look up signing state through AccountUtil. An item counts as agreed only when it exists
 * and no longer needs agreement. The position checks compare a gateway position with the contract
 * held by a TradeWrapperEntity.
 */
package com.cyvavan.trade.utils;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.bean.DeviceSignAgreementStateBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.utils.Pact;
import com.cyvavan.trade.bean.TradeWrapperEntity;
import com.cyvavan.trade.common.MarketType;
import com.selnerex.common.utils.MToast;

import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.PortfolioProductRsp;
import cyvavan.trade_gateway.PositionInfo;
import cyvavan.trade_gateway.TreadeRetCode;

public class TradeCheckUtil {

    /**
     * 校验返回码是否成功
     */
    public static boolean isResponseSuccess(TreadeRetCode code) {
        return code == TreadeRetCode.SUCCESSED;
    }

    /**
     * 校验股票类报价是否为空
     */
    public static boolean priceIsEmpty(double price,OrderType order) {
        // A zero price counts as empty for every order type except at-auction market orders. For
        // example, a price of 0 with AT_AUCTION_MKT returns false.
        return price == 0 && order != OrderType.AT_AUCTION_MKT ;
    }

    /**
     * 是否展示委托价不是最小变动单位的整数
     *
     * @param marketType   一种市场类型
     * @param price        委托价
     * @param tickSize     最小变动价
     */
    public static void showPriceIsTickIntegerMulHint(MarketType marketType,double price,double tickSize){
        // No toast is shown when tickSize is 0. The Hong Kong message refers to the tick, while
        // every other market gets a fixed 0.01 message, even though the check used tickSize.
        if (!isIntegerMul(price,tickSize)&&tickSize!=0){
            if (marketType==MarketType.HK_STOCK)
                MToast.makeShort("委托价不是最小变动价的整数倍");
            else
                MToast.makeShort("委托价格必须是0.01的整数倍");
        }
    }

    /**
     * 数字a是否为数字b的整数倍
     */
    public static boolean isIntegerMul(double a, double b) {
        // A divisor of 0 returns false instead of dividing, so a zero tick never counts as a
        // multiple.
        if (b == 0) {
            return false;
        }
        // Both numbers are turned into decimal strings and the remainder is taken by
        // BigDecimalUtils, so a value like 0.1 is compared as written and not as a binary double.
        // A remainder of 0 means a is a multiple of b.
        return Double.parseDouble(BigDecimalUtils.remainder(String.valueOf(a), String.valueOf(b),3)) == 0;
    }

    public static boolean isAgreeDarkPoolRiskDisclosure(){
        DeviceSignAgreementStateBean.ItemsBean darkPoolRiskBean = AccountUtil.getServiceAgreementBean(Pact.DARK_POOL_RISK_DISCLOSURE.getType());
         boolean canAgree = true;
        // If no agreement item is found, canAgree stays true and the method returns false. An item
        // is treated as agreed only when it reports that it no longer needs agreement.
        if (darkPoolRiskBean!=null){
            canAgree = darkPoolRiskBean.isNeedAgreeAble();
        }
        return !canAgree;
    }

    public static boolean isAgreeDarkPoolTerms(){
        // This uses the same logic as isAgreeDarkPoolRiskDisclosure, but applied to the PreIPO_T_C
        // agreement.
        DeviceSignAgreementStateBean.ItemsBean darkPoolTermsBean = AccountUtil.getServiceAgreementBean(Pact.PreIPO_T_C.getType());
        boolean canAgree = true;
        if (darkPoolTermsBean!=null){
            canAgree = darkPoolTermsBean.isNeedAgreeAble();
        }
        return !canAgree;
    }

    public static boolean isAgreeDarkPools(){
        DeviceSignAgreementStateBean.ItemsBean darkPoolRiskBean = AccountUtil.getServiceAgreementBean(Pact.DARK_POOL_RISK_DISCLOSURE.getType());
        boolean canAgree1 = true;
        if (darkPoolRiskBean!=null){
            canAgree1 = darkPoolRiskBean.isNeedAgreeAble();
        }

        DeviceSignAgreementStateBean.ItemsBean darkPoolTermsBean = AccountUtil.getServiceAgreementBean(Pact.PreIPO_T_C.getType());
        boolean canAgree2 = true;
        if (darkPoolTermsBean!=null){
            canAgree2 = darkPoolTermsBean.isNeedAgreeAble();
        }

        // This returns true only when both items exist and neither still needs agreement. If
        // either one is missing or unsigned, it returns false.
        return !(canAgree1||canAgree2);//需要都签署完成，才能进入暗池
    }

    /**
     * 判断持仓的合约与上下文合约是否是同一个
     */
    public static boolean isSameStock(PortfolioProductRsp holdInfo, TradeWrapperEntity tradeWrapperEntity) {
        holdInfo.getExchangeCode();
        // The match uses the product code alone, so the same code on two exchanges counts as the
        // same stock.
        String productCode = holdInfo.getProductCode();
        ContractBean contractBean = tradeWrapperEntity.getContract();
        // A wrapper with no contract never matches.
        if(contractBean != null){
            contractBean.getExchangeType();
            String instrCode = contractBean.getInstrCode();
            boolean productCodeEquals = StringUtils.equals(productCode, instrCode);

            if (productCodeEquals) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断持仓的合约与上下文合约是否是同一个
     */
    public static boolean isSameFutures(PositionInfo holdInfo, TradeWrapperEntity tradeWrapperEntity) {
        // The exchange is compared through the enum's toString, so it must equal the contract's
        // exchangeType string exactly, including case.
        String code = holdInfo.getExchange().toString();
        String productCode = holdInfo.getInstrCode();
        ContractBean contract = tradeWrapperEntity.getContract();
        if(contract != null){
            String exchangeType = contract.getExchangeType();
            String instrCode = contract.getInstrCode();
            boolean productCodeEquals = StringUtils.equals(productCode, instrCode);
            boolean codeEquals = StringUtils.equals(code, exchangeType);

            // Both the instrument code and the exchange must match. A null contract returns false.
            if (productCodeEquals && codeEquals) {
                return true;
            }
        }

        return false;
    }


}
