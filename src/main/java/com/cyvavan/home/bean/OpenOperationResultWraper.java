package com.cyvavan.home.bean;

import java.util.List;

/** The operation items of one advertising position. */
public class OpenOperationResultWraper {
    private List<OpenOperationResult> content;

    public List<OpenOperationResult> getContent() {
        return content;
    }
}
