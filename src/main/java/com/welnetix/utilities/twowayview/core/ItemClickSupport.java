/*
 * Sets one shared click listener on each item view as the RecyclerView attaches it, and forwards
 * clicks to whatever listener is set at that moment. addTo is the only way to create one. The
 * listener can be set or replaced at any time, and clicks made before it is set are dropped.
 */
package com.welnetix.utilities.twowayview.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item click listener for a RecyclerView: every attached item view reports its clicks with its
 * adapter position and item id.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;

    /**
     * One listener serves every item; it looks the holder up from the clicked view, so a recycled
     * view reports the position it holds now.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                // The adapter position is NO_POSITION (-1) when the adapter has changed and layout
                // has not yet run.
                itemClickListener.onItemClick(recyclerView, view, holder.getAdapterPosition(), holder.getItemId());
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set on every attach, so it replaces any click listener the adapter put on the
                // item's root view.
                view.setOnClickListener(clickListener);
            }

            // Nothing is undone on detach; the view keeps the listener until it is attached again.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
