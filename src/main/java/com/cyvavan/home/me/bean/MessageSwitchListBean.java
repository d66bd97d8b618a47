package com.cyvavan.home.me.bean;

/** One message notification switch: its key, its name and whether it is on. */
public class MessageSwitchListBean {
    private String switchKey;
    private String switchName;
    private boolean switchValue;

    public String getSwitchKey() {
        return switchKey;
    }

    public String getSwitchName() {
        return switchName;
    }

    public boolean isSwitchValue() {
        return switchValue;
    }
}
