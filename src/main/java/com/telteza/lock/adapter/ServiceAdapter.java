/*
 * Shows a list of Item objects as rows of the my_step_item layout and forwards a row tap to a
 * one-argument OnItemClickListener from the listener package. Binding sets only the business name
 * and the price. The holder's other views keep whatever the layout inflated.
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

public class ServiceAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. A null list gives zero rows through getItemCount.
     */
    private List<Item> items;

    /**
     * Read at bind time, so rows bound while it is null get no click handler.
     */
    private OnItemClickListener<Item> itemClickListener;

    public ServiceAdapter(List<Item> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener<Item> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createServiceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindServiceViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    public ViewHolder createServiceViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.my_step_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindServiceViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = items.get(position);
        // Uses the first entry of item.getBiz(), so each item must carry at least one business. A
        // null or empty biz list makes this line throw.
        holder.bizName.setText(item.getBiz().get(0).getBusinessName());
        // String.valueOf prints the price in its default form, with no currency sign and no money
        // formatting.
        holder.price.setText(String.valueOf(item.getPrice()));
        if (itemClickListener != null) {
            // The lambda captures this row's item, so the listener receives the Item that was
            // bound rather than one looked up again at tap time.
            holder.myStepLayout.setOnClickListener(view -> {
                itemClickListener.onItemClick(item);
            });
        }
    }

    /**
     * Static, so holders keep no reference to the adapter. ButterKnife.bind fills the
     * package-private fields in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.biz_name)
        TextView bizName;
        @BindView(R.id.lock_flag)
        ImageView lockFlagView;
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
        @BindView(R.id.my_step_layout)
        RelativeLayout myStepLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
