/*
 * Displays a flat list of strings in which each row is the inflated TextView itself. The tapped
 * string goes to an optional listener. Items can be appended with a range insert or cleared all at
 * once.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Words in a grid (hot cities, hot searches, search history). A tap hands the word to the
 * listener.
 */
public class GridAdapter extends RecyclerView.Adapter {
    private List<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the words after those already shown. items must not be null.
     */
    public void addItems(List<String> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clearItems() {
        items.clear();
        // Every row is gone, so a full data-set change is notified instead of a range removal.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.grid_adapter_item, parent, false);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it caches
        // nothing, since the root view is the only view bound.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The root of grid_adapter_item must be a TextView, because the next line casts itemView
        // to one.
        String item = items.get(position);
        ((TextView) holder.itemView).setText(item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
