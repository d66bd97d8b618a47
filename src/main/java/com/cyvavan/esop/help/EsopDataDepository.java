package com.cyvavan.esop.help;

import com.cyvavan.esop.bean.RealNameVerifyInfoBean;

/**
 * ESOP data shared by the ESOP screens: the user's last real-name verification state.
 */
public class EsopDataDepository {

    private static final EsopDataDepository INSTANCE = new EsopDataDepository();

    private RealNameVerifyInfoBean realNameVerifyInfoBean;

    public static EsopDataDepository getInstances() {
        return INSTANCE;
    }

    public RealNameVerifyInfoBean getRealNameVerifyInfoBean() {
        return realNameVerifyInfoBean;
    }

    public void setRealNameVerifyInfoBean(RealNameVerifyInfoBean realNameVerifyInfoBean) {
        this.realNameVerifyInfoBean = realNameVerifyInfoBean;
    }
}
