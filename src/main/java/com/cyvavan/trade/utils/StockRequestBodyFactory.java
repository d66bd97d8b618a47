/*
 * Builds the protobuf request payloads for the stock trading gateway and wraps them in a
 * TradeMsgCarrier envelope, in the same way as the MT5 factory. Most order and query builders
 * first call checkAccountIsEmpty. When the stored stock session is 0 or the stored stock account
 * is empty, that check posts LoginType.STOCK to SingleLogin and the builder returns null, so
 * callers must handle a null body. Order placement takes two steps: buildOrderEntity or
 * buildOrderEntityWithCondition gathers the user's choices into a StockOrderEntity, and
 * buildOrderBody later turns that entity into an OrderActionAddReq. Fee queries and order bodies
 * send every US stock under the NASDAQ exchange code.
 */
package com.cyvavan.trade.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.trade.bean.StockOrderEntity;
import com.cyvavan.trade.common.LoginType;
import com.cyvavan.trade.common.TradeType;
import com.cyvavan.trade.model.TradeDataDepository;
import com.cyvavan.trade.net.AuthChannel;
import com.cyvavan.trade.receiver.SingleLogin;
import com.selnerex.common.config.SettingConfig;
import com.google.protobuf.ByteString;

import cyvavan.ayers_gateway.AccountHeartBeatReq;
import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.CcyEnqReq;
import cyvavan.ayers_gateway.ChangePasswordReq;
import cyvavan.ayers_gateway.Client2ndAuthReq;
import cyvavan.ayers_gateway.ClientAuthReq;
import cyvavan.ayers_gateway.ClientBalanceReq;
import cyvavan.ayers_gateway.ClientLogoutReq;
import cyvavan.ayers_gateway.ClientOrderReq;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.ExchangeCode;
import cyvavan.ayers_gateway.ExtendedTradingFlag;
import cyvavan.ayers_gateway.IpoAddReq;
import cyvavan.ayers_gateway.MultiOrderReq;
import cyvavan.ayers_gateway.MultiTradeReq;
import cyvavan.ayers_gateway.OrderActionAddReq;
import cyvavan.ayers_gateway.OrderActionCancelReq;
import cyvavan.ayers_gateway.OrderActionUpdateReq;
import cyvavan.ayers_gateway.OrderChargeReq;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;
import cyvavan.ayers_gateway.PortfolioReq;
import cyvavan.ayers_gateway.ProtoVersion;
import cyvavan.ayers_gateway.RequestType;
import cyvavan.ayers_gateway.ResetPasswordReq;
import cyvavan.ayers_gateway.TradeMsgCarrier;
import cyvavan.ayers_gateway.UpdatePasswordDateReq;

/**
 * 产出TradeMsgCarrier并携带其他请求体的构建
 */
public class StockRequestBodyFactory {

    /**
     * Despite the parameter name, userSession fills the envelope's series id field. The body must
     * be a serialized message that matches type.
     */
    public static TradeMsgCarrier buildStockRequestBody(long userSession, RequestType type, ByteString body) {
        return TradeMsgCarrier.newBuilder()
                .setVersion(ProtoVersion.VERSION_1)
                .setSeriesId(userSession)
                .setType(type)
                .setPlatform("Android")
                .setDeviceId(AutoDeviceUtils.getDeviceId())
                .setData(body)
                .build();
    }


    /**
     * The session always comes from the stored stock session, even though the account number is
     * passed in.
     */
    public static ByteString buildAccountHeartBody(String accountNo) {
        return AccountHeartBeatReq.newBuilder()
                .setClientAccCode(accountNo) //客户账号
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId()) //登录的session
                .build()
                .toByteString();
    }


    /**
     * This sets only the account code, with no session and no login check.
     */
    public static ByteString buildCcyEnqBody(String accountNo) {
        return CcyEnqReq.newBuilder()
                .setClientAccCode(accountNo)
                .build().toByteString();
    }

    public static ByteString buildLoginBody(String accCode, String pwd) {
        // A null account, password or client IP gives a null body instead of an exception from the
        // protobuf setters, which reject null strings. Empty strings still pass this guard.
        if (accCode == null || pwd == null || AuthChannel.getInstance().getClientIp() == null) {
            return null;
        }
        return ClientAuthReq.newBuilder()
                .setClientAccCode(accCode)
                .setPwd(SettingConfig.encrypt(pwd))
                .setIpAddress(AuthChannel.getInstance().getClientIp())
                .build().toByteString();
    }

    /**
     * The session is taken from the caller rather than from TradeDataDepository. checkCode is sent
     * as the token field without any change.
     */
    public static ByteString buildSecondaryVerificationBody(String accCode, String checkCode, long session) {
        return Client2ndAuthReq.newBuilder()
                .setClientAccCode(accCode)
                .setToken(checkCode)
                .setSessionNo(session)
                .build().toByteString();
    }

    public static ByteString buildResetPassword(String accCode) {

        // Email and mobile come from AccountUtil.getUser(), so a user object must be present. The
        // id code is always empty and the validation flag is always "N".
        return ResetPasswordReq.newBuilder()
                .setEmail(AccountUtil.getUser().getEmail())
                .setMobile(AccountUtil.getUser().getMobile())
                .setIdCode("")
                .setClientAccCode(accCode)
                .setValidateIdCode("N")
                .build().toByteString();

    }

    public static ByteString buildLogoutBody(String account, long session) {
        // Account and session come from the caller, and the IP comes from AuthChannel, so none of
        // them depend on stored stock state.
        return ClientLogoutReq.newBuilder()
                .setClientAccCode(account)
                .setSessionNo(session)
                .setIpAddress(AuthChannel.getInstance().getClientIp())
                .build().toByteString();
    }

    public static ByteString buildQueryFeeBody(BSFlag side, ContractBean data, String productName, double mPrice, int mQuantity) {
        // When no stock login is stored, this returns null. data must be non-null, since its
        // exchange and market types are read straight away.
        if (checkAccountIsEmpty()) return null;
        String exchangeType = data.getExchangeType();
        String marketType = data.getMarketType();
        // 美股统一使用NASDAQ交易所代码
        String ecc;
        if (MarketUtil.isUSStock(marketType)) {
            exchangeType = "NASDAQ";
        }
        // ecc is either "NASDAQ" for a US market type or the contract's exchangeType string
        // unchanged. For example, a market type that isUSStock accepts gives ExchangeCode.NASDAQ.
        ecc = exchangeType;

        // ExchangeCode.valueOf needs an exact constant name and throws IllegalArgumentException on
        // any other string. The product code comes from productName, not from the contract.
        return OrderChargeReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setBsFlag(side)
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .setExchangeCode(ExchangeCode.valueOf(ecc))
                .setProductCode(productName)
                .setPrice(mPrice)
                .setQty(mQuantity)
                .build().toByteString();
    }

    /**
     * 构建港美股可下单订单实体
     *
     * @param tradeType                 交易类型
     * @param contractBean              合约实体
     * @param bsFlag                    买卖类型
     * @param extendedTradingFlag       交易时间段
     * @param orderType                 订单类型 市价限价增强限价、竞价限价
     * @param orderValidity             订单有效期 GFD\GTD\GTC\GTE等
     * @param orderSpecificDate         订单指定日期
     * @param price                     下单交易价格
     * @param quantity                  下单交易数量
     * @param lastPrice                 当前合约最新价
     * @param previousOrderFee          修改下单委托之前的手续费
     * @param previousOrderPrice        修改前的下单金额
     * @param previousOrderQuantity     修改前的下单数量
     */
    public static StockOrderEntity buildOrderEntity(TradeType tradeType, ContractBean contractBean, BSFlag
            bsFlag, ExtendedTradingFlag extendedTradingFlag, OrderType orderType, OrderValidity orderValidity, String orderSpecificDate,
                                                    double price, int quantity,
                                                    double lastPrice, double previousOrderFee, double previousOrderPrice,
                                                    double previousOrderQuantity) {

        // This only copies the arguments into a new entity and performs no checks. The currency is
        // taken from the contract's trade currency. The previous fee, price and quantity hold the
        // values from before a modification.
        StockOrderEntity entity = new StockOrderEntity();

        entity.setBSFlag(bsFlag);
        entity.setExtendedTradingFlag(extendedTradingFlag);
        entity.setTradeType(tradeType);
        entity.setOrderType(orderType);
        entity.setOrderValidity(orderValidity);
        entity.setOrderSpecificDate(orderSpecificDate);
        entity.setPrice(price);
        entity.setQuantity(quantity);
        entity.setContractEntity(contractBean);
        entity.setCurrency(contractBean.getTradeCurrency());
        entity.setLastPrice(lastPrice);
        entity.setModOrderFee(previousOrderFee);
        entity.setOldPrice(previousOrderPrice);
        entity.setOldQuantity(previousOrderQuantity);
        return entity;
    }

    /**
     * 构建带触发条件的下单实体
     *
     * @param tradeType                 交易类型
     * @param contractBean              合约实体
     * @param bsFlag                    买卖类型
     * @param extendedTradingFlag       交易时段
     * @param orderType                 订单类型 市价限价增强限价、竞价限价
     * @param orderValidity             订单有效期 GFD\GTD\GTC\GTE等
     * @param orderSpecificDate         订单指定日期
     * @param price                     下单交易价格
     * @param quantity                  下单交易数量
     * @param lastPrice                 当前合约最新价
     * @param previousOrderFee          修改前的下单手续费
     * @param previousOrderPrice        修改前的下单金额
     * @param previousOrderQuantity     修改前的下单数量
     * @param conditionCode             订单触发条件 大于等于、小于等于
     * @param triggerPrice              订单触发价格
     */
    public static StockOrderEntity buildOrderEntityWithCondition(TradeType tradeType, ContractBean contractBean, BSFlag bsFlag, ExtendedTradingFlag extendedTradingFlag, OrderType orderType, OrderValidity orderValidity, String orderSpecificDate, double price, int quantity, double lastPrice, double previousOrderFee, double previousOrderPrice, double previousOrderQuantity, ConditionCode conditionCode, double triggerPrice) {

        // This reuses buildOrderEntity so that both entities carry the same base fields.
        StockOrderEntity entity = buildOrderEntity(tradeType, contractBean, bsFlag, extendedTradingFlag, orderType, orderValidity, orderSpecificDate, price, quantity, lastPrice, previousOrderFee, previousOrderPrice, previousOrderQuantity);
        // The trigger price is stored only together with a condition code. With a null
        // conditionCode, triggerPrice is dropped and the entity has no condition.
        if (conditionCode != null) {
            entity.setConditionCode(conditionCode);
            entity.setTriggerPrice(triggerPrice);
        }
        return entity;
    }

    public static ByteString buildOrderBody(StockOrderEntity orderEntity) {
        // The stored login is checked before the entity's contract is read, so without a session
        // this returns null even for a valid entity.
        if (checkAccountIsEmpty()) return null;

        ContractBean contractEntity = orderEntity.getContractEntity();
        String exchangeType = contractEntity.getExchangeType();
        String marketType = contractEntity.getMarketType();
        // 美股统一使用NASDAQ交易所代码
        String ecc;
        if (MarketUtil.isUSStock(marketType)) {
            exchangeType = "NASDAQ";
        }
        // This uses the same NASDAQ mapping for US stocks as buildQueryFeeBody, so the fee query
        // and the order agree on the exchange code.
        ecc = exchangeType;
        OrderActionAddReq.Builder builder = OrderActionAddReq.newBuilder();
        // Every field is set whatever the entity holds. The order date and the enum fields must
        // therefore be non-null, because protobuf setters reject null.
        builder.setSessionNo(TradeDataDepository.getInstance().getStockSessionId()) // session
                .setBsFlag(orderEntity.getBSFlag()) // 买卖
                .setExtendedTrading(orderEntity.getExtendedTradingFlag()) // 交易时间段
                .setOrderType(orderEntity.getOrderType()) // 委托类型
                .setOrderValidity(orderEntity.getOrderValidity()) //委托有效期
                .setReference("Android") // 标识
                .setOrderExpiryDate(orderEntity.getOrderSpecificDate()) // 委托有效期为指定日
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())  // 交易账号
                .setExchangeCode(ExchangeCode.valueOf(ecc)) // 股票交易所代码
                .setProductCode(orderEntity.getContractEntity().getInstrCode()) // 交易合约代码
                .setPrice(orderEntity.getPrice()) // 委托价格
                .setQty(orderEntity.getQuantity()); // 交易数量

        // The condition goes as the enum constant's name string through the conditionCode2 field.
        // Both fields are sent only when the entity has a condition, matching
        // buildOrderEntityWithCondition.
        if (orderEntity.getConditionCode() != null) {
            builder.setConditionCode2(orderEntity.getConditionCode().name())
                    .setTriggerPrice(orderEntity.getTriggerPrice()); // 触发价格
        }
        OrderActionAddReq orderActionAddReq = builder.build();
        // The log shows the entity, not the built protobuf message.
        LogUtils.d("ovo,下单数据核对\n" + orderEntity.toString());
        return orderActionAddReq.toByteString();
    }


    public static ByteString buildModifyBody(double latestOrderNe, int quantity, String orderId, String str) {
        // Modify needs only the order number plus the new price and quantity. No exchange code or
        // product code is sent.
        if (checkAccountIsEmpty()) return null;

        OrderActionUpdateReq.Builder builder = OrderActionUpdateReq.newBuilder()
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setReference("Android")
                .setQty(quantity)
                .setPrice(latestOrderNe)
                .setOrderNo(orderId);
        // An empty or null str leaves the hold release field unset instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(str))
            builder.setHoldReleaseCondition(str);
        return builder.build().toByteString();
    }

    public static ByteString buildCancelBody(String orderNo) {
        if (checkAccountIsEmpty()) return null;

        // The order number and the stored login are enough to identify the order to cancel.
        return OrderActionCancelReq.newBuilder()
                .setOrderNo(orderNo)
                .setReference("Android")
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .build().toByteString();
    }

    public static ByteString buildQueryHoldPositionBody() {
        if (checkAccountIsEmpty()) return null;

        // This holdings query uses the stored account. buildPortfolio below does the same with an
        // account passed in and no login check.
        return PortfolioReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .build()
                .toByteString();
    }

    /**
     * 构建当日委托请求对象
     */
    public static ByteString buildQueryTodayEntrustBody() {
        if (checkAccountIsEmpty()) return null;

        // This body is byte-for-byte the same as the one from buildQueryTodayMatchBody. Only the
        // RequestType the caller pairs it with in buildStockRequestBody tells the two apart.
        return ClientOrderReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .build().toByteString();
    }

    /**
     * 构建当日成交请求对象
     */
    public static ByteString buildQueryTodayMatchBody() {
        if (checkAccountIsEmpty()) return null;

        // This builds the same ClientOrderReq as buildQueryTodayEntrustBody.
        return ClientOrderReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .build().toByteString();
    }

    public static ByteString buildChangePassword(String account, String oldPwd, String newPwd) {
        // There is no login check and no session. Both passwords are encrypted before sending.
        return ChangePasswordReq.newBuilder()
                .setClientAccCode(account)
                .setOldPwd(SettingConfig.encrypt(oldPwd))
                .setNewPwd(SettingConfig.encrypt(newPwd))
                .build().toByteString();
    }

    /**
     * 查询持仓资金请求报文构建
     */
    public static ByteString buildClientBalance(String clientAccCode) {
        // The session comes from storage, but no login check is made. A stored session of 0 is
        // sent as it is.
        return ClientBalanceReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(clientAccCode)
                .build().toByteString();
    }


    /**
     * 查询持仓报文构建
     */
    public static ByteString buildPortfolio(String clientAccCode) {
        // The account is passed in, the session comes from storage, and no login check is made.
        return PortfolioReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(clientAccCode)
                .build().toByteString();
    }

    /**
     * 构建多委托请求对象
     */
    public static ByteString buildMultiOrder(String startTime, String endTime) {
        if (checkAccountIsEmpty()) return null;

        // The start and end dates are sent unchanged, with no check on format or order.
        return MultiOrderReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .setFromTradeDate(startTime)
                .setToTradeDate(endTime).build().toByteString();
    }

    /**
     * 构建多成交请求对象
     */
    public static ByteString buildMultiTrade(String startTime, String endTime) {
        if (checkAccountIsEmpty()) return null;

        // This mirrors buildMultiOrder field for field, but builds a MultiTradeReq.
        return MultiTradeReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .setFromTradeDate(startTime)
                .setToTradeDate(endTime)
                .build().toByteString();
    }

    /**
     * Ipo申购
     *
     * @param marketType   交易所类型
     * @param instrCode    合约代码
     * @param applicantQty 申购数量
     * @param loanRatio    融资比例
     */
    public static ByteString buildIPOOrderBody(String marketType, String instrCode, int applicantQty, double loanRatio) {
        if (checkAccountIsEmpty()) return null;

        // Unlike the order and fee builders, marketType goes straight into ExchangeCode.valueOf
        // with no NASDAQ mapping. It must already be an exact constant name, or an
        // IllegalArgumentException follows.
        IpoAddReq ipoAddReq = IpoAddReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getStockSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getStockAccount())
                .setExchangeCode(ExchangeCode.valueOf(marketType))
                .setProductCode(instrCode)
                .setLoanRatio(loanRatio)
                .setQty(applicantQty)
                .build();
        LogUtils.i("ovo,新股认购参数核对\n" + ipoAddReq.toString());
        return ipoAddReq.toByteString();
    }

    /**
     * Both the session and the account come from the caller, so this works before any login state
     * is stored.
     */
    public static ByteString buildUpdatePasswordDateBody(long sessionNo, String clientAccCode) {
        return UpdatePasswordDateReq.newBuilder()
                .setSessionNo(sessionNo)
                .setClientAccCode(clientAccCode)
                .build().toByteString();
    }


    /**
     * @return true 表示股票账号或session为空，并通知账号未登录
     */
    public static boolean checkAccountIsEmpty() {
        long stockSession = TradeDataDepository.getInstance().getStockSessionId();
        String account = TradeDataDepository.getInstance().getStockAccount();
        // A session of exactly 0 counts as not logged in, and so does a null or empty account. For
        // example, session 0 with any account posts STOCK and returns true.
        if (stockSession == 0 || TextUtils.isEmpty(account)) {
            // Callers only see true. Reporting the missing login is done here through this post,
            // not by each builder.
            SingleLogin.getInstance().mAccountNotLogin.postValue(LoginType.STOCK);
            return true;
        }
        return false;
    }
}
