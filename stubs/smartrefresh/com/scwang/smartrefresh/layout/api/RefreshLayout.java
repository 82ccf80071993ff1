// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// the refresh layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares only the calls used here; the library's RefreshLayout declares many more.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
