/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the refresh container as its listeners and
 * headers see it. Written from the app's callers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh after {@code delayed} milliseconds. */
    void finishRefresh(int delayed);
}
