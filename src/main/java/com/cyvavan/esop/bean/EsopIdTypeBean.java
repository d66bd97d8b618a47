package com.cyvavan.esop.bean;

/**
 * An identity document type offered for ESOP real-name verification: shown label and value sent.
 */
public class EsopIdTypeBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
