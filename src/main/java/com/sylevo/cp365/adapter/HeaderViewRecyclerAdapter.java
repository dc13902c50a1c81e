/*
 * Positions run headers first, then the wrapped rows, then footers, so every wrapped position is
 * shifted by mHeaders.size(). getItemViewType encodes a header or footer index as a reserved
 * negative view type, and onCreateViewHolder decodes it back to the stored View; all other types
 * go to the wrapped adapter. The observer set in the constructor and the span lookup set in
 * onAttachedToRecyclerView apply the same shift.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows fixed header views above its rows and footer views below them.
 * Changes reported by the wrapped adapter are passed on at the shifted positions. In a grid,
 * headers and footers take a whole row.
 */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types are MIN_VALUE plus the header index, and footer types are MIN_VALUE / 2 plus
     * the footer index. onCreateViewHolder can only tell them apart while the wrapped adapter's
     * own view types stay outside both ranges.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    /**
     * The wrapped adapter's positions are this adapter's positions minus the header count.
     */
    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public HeaderViewRecyclerAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // Reports each change of the wrapped adapter to this adapter's observers, adding the
        // header count; with 2 headers, a change at wrapped position 0 is reported at position 2.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            // A move is reported as a full change instead of as two shifted positions.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Refreshes everything because every wrapped and footer position moves down by one.
     */
    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    /** Rows of the wrapped adapter only. */
    public int getWrappedItemCount() {
        return mAdapter.getItemCount();
    }

    /**
     * With 2 headers and 5 wrapped rows, positions 0 and 1 are headers and positions 7 onward are
     * footers.
     */
    private boolean isHeaderOrFooter(int position) {
        return position < mHeaders.size() || position >= mHeaders.size() + mAdapter.getItemCount();
    }

    /**
     * Example with 2 headers, 5 wrapped rows and 1 footer: position 1 gives TYPE_HEADER + 1, and
     * position 4 gives the wrapped type of row 2. Position 7 gives inner 5, which is not below 5,
     * so it returns TYPE_FOOTER + 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        int inner = position - mHeaders.size();
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        return TYPE_FOOTER + inner - mAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the encoding of getItemViewType; the holder wraps the stored header or footer
        // View itself, and nothing is inflated.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
            return new FixedViewHolder(mHeaders.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
            return new FixedViewHolder(mFooters.get(viewType - TYPE_FOOTER));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders have nothing to bind; wrapped rows are bound at their
        // unshifted position.
        if (!isHeaderOrFooter(position)) {
            mAdapter.onBindViewHolder(holder, position - mHeaders.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set when the adapter is attached, or this check finds
        // no grid. The grid's existing lookup is kept and is only asked about wrapped rows, at
        // their unshifted position.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header or footer fills the whole row by taking the grid's full span count.
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : inner.getSpanSize(position - mHeaders.size());
                }
            });
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
