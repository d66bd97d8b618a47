package com.cyvavan.trade.bean;

import java.io.Serializable;

/**
 * Outcome of a forex order request: the gateway code (6 = timeout), its message, the action that was sent,
 * and for the result page the SL/TP from before the change and the direction.
 */
public class ForexOrderResultEntity implements Serializable {
    private int code;
    private String message;
    private int action;
    private double preSl;
    private double preTp;
    private boolean buy;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getAction() {
        return action;
    }

    public double getPreSl() {
        return preSl;
    }

    public void setPreSl(double preSl) {
        this.preSl = preSl;
    }

    public double getPreTp() {
        return preTp;
    }

    public void setPreTp(double preTp) {
        this.preTp = preTp;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
