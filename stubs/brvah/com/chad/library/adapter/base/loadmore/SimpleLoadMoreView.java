// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), which no registry here serves:
// the default load-more footer (the plain TextView row of LoadMoreView).
package com.chad.library.adapter.base.loadmore;

/**
 * Adds nothing, whereas the library's class supplies its own footer layout and view ids.
 */
public final class SimpleLoadMoreView extends LoadMoreView {
}
