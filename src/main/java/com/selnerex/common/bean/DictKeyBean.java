package com.selnerex.common.bean;

/**
 * One dictionary entry, e.g. an item of the "/H5_URLs" list: key and page address.
 */
public class DictKeyBean {

    private String keyText;
    private String valueText;

    public String getKeyText() {
        return keyText;
    }

    public String getValueText() {
        return valueText;
    }
}
