/* Stand-in for the XRefreshView library (com.andview.refreshview; the app keeps its own headerview/RefreshHeaderView
 * and recyclerview/Base*Holder in src/main/java): what XRefreshView and BaseRecyclerAdapter tell the load-more footer, a view that implements this. */
package com.andview.refreshview.callback;

public interface IFooterCallBack {

    /** Pulled up less than the threshold: releasing now does not load. */
    void onStateReady();

    /** Pulled up past the threshold: releasing now loads more. */
    void onReleaseToLoadMore();

    void onStateRefreshing();

    /**
     * @param hideFooter whether the footer may hide until the next load
     */
    void onStateFinish(boolean hideFooter);

    /** There is no more data. */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();
}
