/* Stand-in for the XRefreshView library (com.andview.refreshview; the app keeps its own headerview/RefreshHeaderView
 * and recyclerview/Base*Holder in src/main/java): a RecyclerView adapter with an optional header row and load-more footer row. */
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.callback.IFooterCallBack;

/**
 * Subclasses count, create and bind their own items only; item positions passed to them leave out the
 * header. The header and footer rows get BaseHeaderHolder / BaseFooterHolder.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_FOOTER = -1;
    protected static final int TYPE_HEADER = -3;
    protected static final int TYPE_NORMAL = -4;

    protected View customLoadMoreView = null;
    protected View customHeaderView = null;

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    /**
     * The view type of an item, position leaving out the header.
     */
    public int getAdapterItemViewType(int position) {
        return TYPE_NORMAL;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseFooterHolder(prepareRow(customLoadMoreView));
        }
        if (viewType == TYPE_HEADER) {
            return new BaseHeaderHolder(prepareRow(customHeaderView));
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    /**
     * Detaches the view from a former parent; rows are full width.
     */
    private static View prepareRow(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            return;
        }
        if (isFooter(position)) {
            // The footer row is there only under items, and shows there.
            IFooterCallBack footer = (IFooterCallBack) customLoadMoreView;
            if (!footer.isShowing()) {
                footer.show(true);
            }
            return;
        }
        onBindViewHolder((VH) holder, position - getStart(), true);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return getAdapterItemViewType(position - getStart());
    }

    @Override
    public final int getItemCount() {
        // The footer row is there only under items, so an empty list has no row to scroll to.
        int count = getAdapterItemCount();
        return getStart() + count + (customLoadMoreView != null && count > 0 ? 1 : 0);
    }

    /**
     * 1 with a header row, else 0: the adapter position of the first item.
     */
    public int getStart() {
        return customHeaderView == null ? 0 : 1;
    }

    public boolean isHeader(int position) {
        return customHeaderView != null && position == 0;
    }

    public boolean isFooter(int position) {
        return customLoadMoreView != null && position >= getStart() + getAdapterItemCount();
    }

    /**
     * In a grid the header and footer rows span all columns.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Sets the load-more footer row; the view must implement IFooterCallBack.
     */
    public void setCustomLoadMoreView(View footerView) {
        if (!(footerView instanceof IFooterCallBack)) {
            throw new IllegalArgumentException("footerView must implement IFooterCallBack");
        }
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    /**
     * Sets the header row.
     */
    public void setHeaderView(View headerView, RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        customHeaderView = headerView;
        notifyDataSetChanged();
    }
}
