package com.cyvavan.home.me.bean;

/** One message notification switch: its key, its name and whether it is on. */
public class MessageSwitchListBean {
    private String switchKey;
    private String switchName;
    private boolean switchValue;

    public MessageSwitchListBean(String switchKey, String switchName, boolean switchValue) {
        this.switchKey = switchKey;
        this.switchName = switchName;
        this.switchValue = switchValue;
    }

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
