/*
 * Lets a RecyclerView reorder rows by drag through ItemTouchHelper and forwards each move or
 * dismissal, as adapter positions, to the ItemTouchAdapter given at construction. While a row is
 * selected it is tinted light gray, and its earlier background is held in two fields. clearView
 * restores that background and resets the fields, then notifies the OnDragListener if one is set.
 * With long-press drag turned off, a drag starts only when startDrag is called on the
 * ItemTouchHelper that uses this callback.
 */
package com.telteza.lock.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class PaymentItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move and dismissal; this class keeps no row list of its own.
     */
    private ItemTouchAdapter adapter;
    /**
     * Only one of this and originalBackgroundColor is filled per gesture, and clearView empties
     * both.
     */
    private Drawable originalBackground = null;
    private int originalBackgroundColor = -1;

    /**
     * Optional; when null, clearView skips the notification.
     */
    private OnDragListener dragListener;

    public PaymentItemTouchCallback(ItemTouchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder  viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            return makeMovementFlags(dragFlags, swipeFlags); // Grid模式下支持上下左右各个方向拖动
        else
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags); // 列表模式下只支持按照上下方向拖动
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, ItemTouchHelper starts no drag on long press, so a caller has to start
        // drags itself through startDrag.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions are read from the holders at move time. Returning true tells ItemTouchHelper
        // the move was accepted, so it keeps tracking the dragged view at its new place.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        adapter.onItemMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int itemPosition = viewHolder.getAdapterPosition();
        adapter.onItemDismiss(itemPosition);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with sideways distance. On a 400-pixel-wide row, dX = -100
            // gives 1 - 100/400 = 0.75, and a full width gives 0. Math.abs makes left and right
            // movement fade alike.
            float alpha = 1 - Math.abs(dX)/((float)viewHolder.itemView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
            // In the swipe state the translation is set here and super is not called; every other
            // state keeps the default drawing.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, drag or swipe, marks the row; an idle change goes straight to super.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // A null drawable together with -1 means nothing is saved yet. The selected row's
            // background is captured until clearView restores it. A view with no background
            // records color 0.
            if (originalBackground == null && originalBackgroundColor == -1) {
                Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    originalBackgroundColor = 0;
                }
                else {
                    originalBackground = drawable;
                }
            }
            // The tint comes after the save check, so the saved value is the background from
            // before the gesture.
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes any fade that onChildDraw left on the row.
        viewHolder.itemView.setAlpha(1.0f);
        if (originalBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(originalBackground);
        }
        if (originalBackgroundColor != -1) {
            viewHolder.itemView.setBackgroundColor(originalBackgroundColor);
        }
        // Both fields go back to the empty pair, so the next selected row's background is captured
        // afresh.
        originalBackground = null;
        originalBackgroundColor = -1;

        if (dragListener != null) {
            dragListener.onDragFinished();
        }
    }

    /**
     * Positions passed in are the adapter positions read from the view holders.
     */
    public interface ItemTouchAdapter {
        void onItemMove(int fromPosition, int toPosition);
        void onItemDismiss(int position);
    }

    /**
     * Called from clearView after the row's alpha and background are restored.
     */
    public interface OnDragListener {
        void onDragFinished();
    }
}
