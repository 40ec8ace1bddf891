/*
 * Lists service items in a RecyclerView, showing each item's price and a sale text and forwarding
 * row taps. The item list is given at construction and read on every bind. onCreateViewHolder and
 * onBindViewHolder delegate to createItemViewHolder and bindItem. A listener set with setListener
 * is attached to rows bound after it is set.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Item;

import java.util.List;

public class OrderFinishAdapter extends RecyclerView.Adapter {
    private List<Item> items;
    private OnItemClickListener<Item> clickListener;

    /**
     * Keeps the caller's list itself, so later changes to it are seen only once the caller
     * triggers a notify. A null list yields zero rows.
     */
    public OrderFinishAdapter(List<Item> items) {
        this.items = items;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public void setListener(OnItemClickListener<Item> listener) {
        clickListener = listener;
    }

    @NonNull public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.lock_service_info_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.sellCount.setText("已售999");
        // The price is appended to the ¥ sign by string concatenation, so its text follows the
        // value's own string form.
        holder.priceText.setText("¥" + item.getPrice());
        if (clickListener != null) {
            // The handler hands over the item object captured at bind time.
            holder.lockSerivceItemLayout.setOnClickListener(v -> clickListener.onItemClick(item));
        }
    }

    @Override public int getItemCount() {
        // Returns zero when no list was given.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price) TextView priceText;
        @BindView(R.id.sell_count) TextView sellCount;
        @BindView(R.id.lock_service_introduce) TextView lockServiceIntroduce;
        @BindView(R.id.lock_service_item_layout) RelativeLayout lockSerivceItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
