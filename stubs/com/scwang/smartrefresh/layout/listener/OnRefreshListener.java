// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user pulls the content down past the trigger distance. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
