// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user pulls the content up past the trigger distance at its bottom. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
