package com.cyvavan.base.constant;

/**
 * App-wide constants.
 */
public final class AppConstant {

    private AppConstant() {
    }

    /** Which kind of derivative a warrant detail screen shows. */
    public interface WarrantsTypeID {
        int WARRANT_ID_CBBC = 1;
    }
}
