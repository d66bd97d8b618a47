/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a view shown above the content while it is
 * pulled down and while it refreshes; it is told each state change of the layout.
 * Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
