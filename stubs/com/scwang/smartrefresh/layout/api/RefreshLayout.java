// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project:
// only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listeners see it: the calls that end a refresh or a load-more.
 */
public interface RefreshLayout {

    /** Ends a running load-more now. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more after delayed milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** Ends a running refresh after delayed milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
