package app.zalletix.view.customizedView.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's load-more footer of its lists: the adapter library's footer row.
 */
public class CustomLoadMoreView extends LoadMoreView {
}
