/* Stand-in for the XRefreshView library (com.andview.refreshview; the app keeps its own headerview/RefreshHeaderView
 * and recyclerview/Base*Holder in src/main/java): what XRefreshView tells its header. */
package com.andview.refreshview.callback;

public interface IHeaderCallBack {

    /**
     * @param lastRefreshTime when the last refresh finished, in ms since the epoch; 0 if never
     */
    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    /** Pulled less than the header height: releasing now does not refresh. */
    void onStateNormal();

    /** Pulled past the header height: releasing now refreshes. */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    /**
     * @param headerMovePercent pulled distance / header height
     * @param offsetY           pulled distance in pixels
     * @param deltaY            change since the last move, in pixels
     */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    int getHeaderHeight();
}
