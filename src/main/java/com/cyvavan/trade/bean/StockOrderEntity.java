/*
 * Collects one securities order as the user builds it on the order screen, one setter at a time.
 * It holds the gateway enums for direction, session, type, validity and condition directly, so no
 * mapping happens in this class. Prices are plain doubles and quantity is an int, and for an order
 * change the old price, quantity and fee are kept next to the new ones. toString gives a one-line
 * dump for logs.
 */
package com.cyvavan.trade.bean;

import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.common.TradeType;
import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.ExtendedTradingFlag;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;

/**
 * A securities order as entered: direction, session, type, validity, price and quantity of a contract, an
 * optional trigger condition, and for an order change the old price, quantity and fee. oldFee asks the fee
 * query for the order as it was.
 */
public class StockOrderEntity {
    private TradeType tradeType;
    private BSFlag bsFlag;
    private ExtendedTradingFlag extendedTradingFlag;
    private OrderType orderType;
    private OrderValidity orderValidity;
    /**
     * The specific date is kept as the text given, and nothing here parses or checks it.
     */
    private String orderSpecificDate;
    /**
     * The price is a real number rather than a precision-scaled long, and it is 0.0 until set.
     */
    private double price;
    /**
     * Quantity is an int while oldQuantity is a double, so comparing the two widens the int.
     */
    private int quantity;
    /**
     * The contract supplies the exchange type and instrument code that toString prints.
     */
    private ContractBean contractEntity;
    private String currency;
    /**
     * The market price at entry is also a real number, set apart from the order's own price.
     */
    private double lastPrice;
    private double modOrderFee;
    private double oldPrice;
    private double oldQuantity;
    /**
     * conditionCode stays null and triggerPrice stays 0.0 unless their setters are called.
     */
    private ConditionCode conditionCode;
    private double triggerPrice;
    private boolean oldFee;

    public ExtendedTradingFlag getExtendedTradingFlag() {
        return extendedTradingFlag;
    }

    public void setExtendedTradingFlag(ExtendedTradingFlag extendedTradingFlag) {
        this.extendedTradingFlag = extendedTradingFlag;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public OrderValidity getOrderValidity() {
        return orderValidity;
    }

    public void setOrderValidity(OrderValidity orderValidity) {
        this.orderValidity = orderValidity;
    }

    public String getOrderSpecificDate() {
        return orderSpecificDate;
    }

    public void setOrderSpecificDate(String orderSpecificDate) {
        this.orderSpecificDate = orderSpecificDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ContractBean getContractEntity() {
        return contractEntity;
    }

    public void setContractEntity(ContractBean contractEntity) {
        this.contractEntity = contractEntity;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setModOrderFee(double modOrderFee) {
        this.modOrderFee = modOrderFee;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setOldQuantity(double oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public ConditionCode getConditionCode() {
        return conditionCode;
    }

    public void setConditionCode(ConditionCode conditionCode) {
        this.conditionCode = conditionCode;
    }

    public double getTriggerPrice() {
        return triggerPrice;
    }

    public void setTriggerPrice(double triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setOldFee(boolean oldFee) {
        this.oldFee = oldFee;
    }

    public BSFlag getBSFlag() {
        return bsFlag;
    }

    public void setBSFlag(BSFlag bsFlag) {
        this.bsFlag = bsFlag;
    }

    @Override
    public String toString() {
        // Prints the contract as exchange type, colon and instrument code; for example, exchange
        // type HK with code 00700 prints code=HK:00700, and a null contract prints code=null.
        // Every other field prints through its own toString or its value.
        return "StockOrderEntity{" +
                "code=" + (contractEntity == null ? null : contractEntity.getExchangeType() + ":" + contractEntity.getInstrCode()) +
                ", tradeType=" + tradeType +
                ", bsFlag=" + bsFlag +
                ", extendedTradingFlag=" + extendedTradingFlag +
                ", orderType=" + orderType +
                ", orderValidity=" + orderValidity +
                ", orderSpecificDate=" + orderSpecificDate +
                ", price=" + price +
                ", quantity=" + quantity +
                ", currency=" + currency +
                ", lastPrice=" + lastPrice +
                ", conditionCode=" + conditionCode +
                ", triggerPrice=" + triggerPrice +
                ", oldPrice=" + oldPrice +
                ", oldQuantity=" + oldQuantity +
                ", modOrderFee=" + modOrderFee +
                ", oldFee=" + oldFee +
                '}';
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isOldFee() {
        return oldFee;
    }
}
