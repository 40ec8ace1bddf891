/*
 * Lists Tip objects as rows showing each tip's name and address. The owner replaces the data with
 * replaceTips or empties it with clearTips, and each call redraws the whole list. A click on a row
 * hands the Tip bound to that row to the listener, if one was set before binding.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    /**
     * The list is owned by the adapter. Callers' lists are copied into it rather than kept.
     */
    private List<Tip> tips = new ArrayList<>();
    private OnItemClickListener<Tip> listener;

    public void setListener(OnItemClickListener<Tip> listener) {
        this.listener = listener;
    }

    /**
     * newTips must be non-null because addAll reads it. Its elements are copied, so later changes
     * to newTips appear only after the next replaceTips.
     */
    public void replaceTips(List<Tip> newTips) {
        tips.clear();
        tips.addAll(newTips);
        notifyDataSetChanged();
    }

    public void clearTips() {
        tips.clear();
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.address_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        Tip tip = tips.get(position);
        holder.addressText.setText(tip.getAddress());
        holder.nameText.setText(tip.getName());
        if (listener != null) {
            // The lambda captures this row's Tip at bind time. Every data change here goes through
            // notifyDataSetChanged, which rebinds rows and refreshes the captured Tip.
            holder.addressLayout.setOnClickListener(v -> listener.onItemClick(tip));
        }
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameText;
        @BindView(R.id.distance)
        TextView distanceText;
        @BindView(R.id.address)
        TextView addressText;
        @BindView(R.id.address_layout)
        ConstraintLayout addressLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
