package com.cyvavan.base.bean;

import java.util.List;

/**
 * A page's nav-bar setup sent through the JS bridge: its back and close callbacks and the right-hand buttons.
 */
public class JsNavCommonFuncBean {
    private String backCallback;
    private String closeCallback;
    private List<Right> right;

    public String getBackCallback() {
        return backCallback;
    }

    public String getCloseCallback() {
        return closeCallback;
    }

    public List<Right> getRight() {
        return right;
    }
}
