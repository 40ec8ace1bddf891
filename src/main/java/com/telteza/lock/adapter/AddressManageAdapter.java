/*
 * Shows the user's saved addresses, each row with name, masked phone number and area plus address.
 * replaceAddresses swaps in a new list and redraws everything. bindItem fills a row and wires
 * clicks so the listener receives that row's UserAddress. A default-status address gets a label in
 * front of its text.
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
import com.telteza.lock.model.UserAddress;
import com.telteza.lock.utils.InputUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址列表Adapter
 */

public class AddressManageAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list. Incoming lists are copied into it element by element.
     */
    private List<UserAddress> addresses = new ArrayList<>();
    private OnItemClickListener<UserAddress> listener;

    public void replaceAddresses(List<UserAddress> datas) {
        addresses.clear();
        // A null list leaves the adapter empty instead of failing, and the empty state is still
        // redrawn by the notify below.
        if (datas != null) {
            int len = datas.size();
            for (int i = 0; i < len; i++) {
                addresses.add(datas.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<UserAddress> listener) {
        this.listener = listener;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.address_manage_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        UserAddress address = addresses.get(position);
        holder.username.setText(address.getRealname());
        holder.phoneNum.setText(InputUtils.maskMobile(address.getMobile()));
        // Status 1 gets the "[默认] " (default) prefix: area "A" and address "12 B Road" show as
        // "[默认] A 12 B Road". getStatus must not return null, since byteValue is called on it.
        if (address.getStatus().byteValue() == 1) {
            holder.address.setText("[默认] " + address.getArea() + " " + address.getAddress());
        } else {
            holder.address.setText(address.getArea() + " " + address.getAddress());
        }
        if (listener != null) {
            // Captures this row's UserAddress at bind time. replaceAddresses triggers a full
            // rebind, which refreshes it.
            holder.addressLayout.setOnClickListener(v -> listener.onItemClick(address));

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

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_manage_username)
        TextView username;
        @BindView(R.id.address_manage_phone)
        TextView phoneNum;
        @BindView(R.id.address_manage_info)
        TextView address;
        @BindView(R.id.address_layout)
        RelativeLayout addressLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
