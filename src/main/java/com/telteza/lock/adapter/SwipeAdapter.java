/*
 * Lists strings in a RecyclerView and lets an item-touch callback reorder and remove them through
 * the ItemTouchAdapter methods. The caller's list is kept by reference, so onItemMove and
 * onItemDismiss change that list directly. Each then notifies RecyclerView so the display matches.
 * The list must be mutable for these calls to work.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.R;
import com.telteza.lock.callback.PaymentItemTouchCallback;

import java.util.Collections;
import java.util.List;

/**
 * 适配器
 */
public class SwipeAdapter extends RecyclerView.Adapter implements PaymentItemTouchCallback.ItemTouchAdapter {

    private List<String> items;

    public SwipeAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and without attaching, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_order_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemText.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text)
        public TextView itemText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // the last item stays in place
        if (fromPosition != this.items.size() - 1 && toPosition != this.items.size() - 1) {
            // Adjacent swaps shift every item in between by one place: with A B C D E, moving 1 to
            // 3 swaps (1,2) and then (2,3), giving A C D B E.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(this.items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(this.items, i, i - 1);
                }
            }
            // Notifies after the swaps, so RecyclerView animates the same move the list now holds.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // The position must be inside the list; remove shifts the later items down by one, and
        // notifyItemRemoved reports that.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
