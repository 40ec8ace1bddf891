/*
 * Lists service Items in a RecyclerView. The constructor keeps the caller's list.
 * onCreateViewHolder inflates lock_service_item rows that ButterKnife binds into ItemViewHolder.
 * onBindViewHolder writes the first business's name and the item's price into the row and connects
 * its layout to the click listener. The list is held by reference, so the caller's changes appear
 * only after the adapter is notified.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Item;

import java.util.List;

public class LockServiceAdapter extends RecyclerView.Adapter {

    private List<Item> items;
    /**
     * A raw-typed listener that is public and also settable through setListener; it receives the
     * Item itself on a click.
     */
    public OnItemClickListener listener;

    public LockServiceAdapter(List<Item> items) {
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindServiceItem((ItemViewHolder) viewHolder, i);
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View Lockserviceview = LayoutInflater.from(App.appContext).inflate(R.layout.lock_service_item, viewGroup, false);
        return new ItemViewHolder(Lockserviceview);
    }

    public void bindServiceItem(@NonNull ItemViewHolder itemViewHolder, int i) {
        final Item item = items.get(i);
        // Only the first element of getBiz() is read. An empty list
        // throws IndexOutOfBoundsException, and any other element type throws ClassCastException.
        itemViewHolder.bizName.setText(item.getBiz().get(0).getBusinessName());
        // String.valueOf shows the price as it is, with no currency sign or number formatting.
        itemViewHolder.price.setText(String.valueOf(item.getPrice()));
        itemViewHolder.storeName.setText(item.getBiz().get(0).getBusinessName());
        // A listener is attached only if one is present when the row is bound, so a listener set
        // later reaches a row only after that row is bound again.
        if (listener != null) {
            itemViewHolder.lockServiceLayout.setOnClickListener(v -> listener.onItemClick(item));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the nine views of a row, looked up once per holder so recycled rows reuse them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.biz_name)
        TextView bizName;
        @BindView(R.id.lock_flag)
        ImageView lockFlag;
        @BindView(R.id.point)
        TextView point;
        @BindView(R.id.lock_distance)
        TextView lockDistance;
        @BindView(R.id.sell_count)
        TextView sellCount;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.lock_service_layout)
        RelativeLayout lockServiceLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
