/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a view shown below the content while it is
 * pulled up and while more is loading; it is told each state change of the layout.
 * Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    /** The view the layout places below its content. */
    View getView();

    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
