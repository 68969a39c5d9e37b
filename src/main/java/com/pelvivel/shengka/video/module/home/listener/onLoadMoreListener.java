/*
 * Watches a RecyclerView's scrolling and calls two subclass hooks: showPlayPosition when the list
 * comes to rest on a new first fully visible item, and onLoading when the last fully visible item
 * reaches the second-to-last position. onScrolled records item counts and the direction of the
 * latest scroll; onScrollStateChanged reads that direction once the list is idle.
 */
package com.pelvivel.shengka.video.module.home.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class onLoadMoreListener extends RecyclerView.OnScrollListener{
    private RecyclerView.LayoutManager layoutManager;
    private int countItem,lastItem;
    /**
     * True only while dragging or settling, so onLoading is not called from scroll events that
     * arrive while idle.
     */
    private boolean isScolled = false, isUp;
    private int currentPosition;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            Log.d("test", "SCROLL_STATE_IDLE," + "空闲");
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = recyclerView.getLayoutManager();
                int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                Log.d("test", "position---->" + position);
                // Only a change of position is reported; -1, returned when no item is fully
                // visible, is passed on as it is.
                if (currentPosition != position) {
                    currentPosition = position;
                    showPlayPosition(position, isUp);
                }
            }
        }else if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
            Log.d("test", "SCROLL_STATE_DRAGGING,"+"拖拽");
        }else if(newState == RecyclerView.SCROLL_STATE_SETTLING){
            Log.d("test", "SCROLL_STATE_SETTLING,"+"固定");
        }else {
            Log.d("test", "其它");
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            isScolled = true;
        } else {
            isScolled = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            layoutManager = recyclerView.getLayoutManager();
            countItem = layoutManager.getItemCount();
            lastItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }
        // With 20 items this matches at position 18, and it may match on several scroll events in
        // a row.
        if(isScolled && countItem!= lastItem && lastItem == countItem - 2){
            onLoading(countItem,lastItem);
        }
        if (dy > 0) {
            isUp = true;
        }else {
            isUp = false;
        }
    }

    protected abstract void onLoading(int countItem, int lastItem);

    protected abstract void showPlayPosition(int position, boolean isUp);
}
