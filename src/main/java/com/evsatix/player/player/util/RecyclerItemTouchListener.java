/*
 * Turns taps and long presses on a RecyclerView into callbacks that carry the touched item's
 * ViewHolder. Every touch event is passed to one gesture detector. Its listener finds the child
 * view under the touch point and calls the abstract onItemClick or onItemLongClick, which
 * subclasses implement.
 */
package com.evsatix.player.player.util;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class RecyclerItemTouchListener
        implements RecyclerView.OnItemTouchListener {

    public abstract void onItemClick(RecyclerView.ViewHolder vh);
    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    /**
     * Created in the constructor with the RecyclerView's context and shared by both touch hooks.
     */
    private final GestureDetectorCompat mGestureDetector;
    private final RecyclerView recyclerView ;

    public RecyclerItemTouchListener(RecyclerView recyclerView) {

        this.recyclerView = recyclerView ;
        mGestureDetector  = new GestureDetectorCompat(
                recyclerView.getContext(), new ItemGestureListener());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * The event goes to the gesture detector, but false is returned, so the RecyclerView still
     * scrolls and its children still get the touch.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        mGestureDetector.onTouchEvent(e);
        return false;
    }

    private class ItemGestureListener
            extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Returns null when the tap lands between or outside items, so no click is reported.
            final View      view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                final RecyclerView.ViewHolder vh =
                        recyclerView.getChildViewHolder(view);
                onItemClick(vh);
            }

            // Returns true whether or not an item was hit.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            final View      view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                final RecyclerView.ViewHolder vh =
                        recyclerView.getChildViewHolder(view);
                onItemLongClick(vh);
            }
        }
    }
}
