/*
 * Shows a list that only grows, drawing each item as a title and a picture, and passes a tapped
 * row's item to an optional listener. addItems only appends, so rows that are already bound keep
 * their positions. The listener field is read when a click happens, so it can be set or replaced
 * at any time.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.response.EvaluateResultResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's other services shown after a review. A tap hands the row's item to the listener,
 * which opens its review.
 */
public class EvaluateResultLockStoreAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list and it starts empty, so getItemCount and addItems never see null.
     */
    private List<EvaluateResultResponse.ItemList> items = new ArrayList<>();
    private OnItemClickListener<EvaluateResultResponse.ItemList> listener;

    public void setListener(OnItemClickListener<EvaluateResultResponse.ItemList> listener) {
        this.listener = listener;
    }

    /**
     * Appends the items after those already shown. items must not be null.
     */
    public void addItems(List<EvaluateResultResponse.ItemList> items) {
        // The old size is the position of the first new row: with 5 rows shown and 3 added,
        // positions 5 to 7 are notified as inserted.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.evaluate_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        EvaluateResultResponse.ItemList item = items.get(position);
        holder.title.setText(item.getItemTitle());
        Glide.with(App.appContext).load(item.getPic()).apply(App.requestOptions).into(holder.pic);
        // The lambda captures this bind's item, so a recycled view gets a new listener on each
        // bind and never reports the item it showed before.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.evaluate_result_item_pic);
            title = itemView.findViewById(R.id.evaluate_result_item_title);
        }
    }
}
