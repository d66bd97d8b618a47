package com.cyvavan.home.bean;

/** Whether structured product trading is open for the user. */
public class StructuredProductsBean {
    private boolean isOpenStructuredProduct;

    public boolean getIsOpenStructuredProduct() {
        return isOpenStructuredProduct;
    }
}
