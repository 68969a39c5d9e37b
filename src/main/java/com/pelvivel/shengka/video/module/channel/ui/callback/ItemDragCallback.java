package com.pelvivel.shengka.video.module.channel.ui.callback;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.pelvivel.shengka.video.module.channel.ui.adapter.ChannelAdapter;

/**
 * Long-press drag of my channels in the channel manager grid. Only movable channels (mine, not
 * fixed) are dragged, only onto other movable channels, and never before startPosition.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    private ChannelAdapter mAdapter;
    /**
     * The first adapter position a channel may be dragged to (the rows before it stay put).
     */
    private int startPosition;

    public ItemDragCallback(ChannelAdapter adapter, int startPosition) {
        this.mAdapter = adapter;
        this.startPosition = startPosition;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position < startPosition || !mAdapter.isMovable(position)) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (to < startPosition || !mAdapter.isMovable(to)) {
            return false;
        }
        mAdapter.onItemMove(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
