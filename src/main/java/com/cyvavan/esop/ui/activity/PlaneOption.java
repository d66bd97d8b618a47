package com.cyvavan.esop.ui.activity;

/**
 * The incentive kind of a plan: restricted stock units or options.
 */
public enum PlaneOption {
    RSU, OPTION
}
