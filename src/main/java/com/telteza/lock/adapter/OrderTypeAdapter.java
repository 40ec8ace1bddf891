/*
 * Lists order-type titles as a menu, highlights the row at selectedIndex and reports taps to an
 * OrderTypeListener. A tap does not move the highlight by itself. The caller moves it with
 * setSelectedIndex, which rebinds every row.
 */
package com.telteza.lock.adapter;

import android.graphics.Color;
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

import java.util.List;

public class OrderTypeAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after a notify
     * call.
     */
    private List<String> titles;

    /**
     * Defaults to 0, so the first title is highlighted until setSelectedIndex is called. An index
     * outside the list highlights no row.
     */
    private int selectedIndex = 0;

    private OrderTypeListener listener;

    public OrderTypeAdapter(List<String> list) {
        this.titles = list;
    }

    public void setOnOrderTypeListener(OrderTypeListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTypeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTypeViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @NonNull
    public ViewHolder createTypeViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.order_type_menu_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindTypeViewHolder(@NonNull ViewHolder holder, int position) {
        holder.menuItemName.setText(titles.get(position));
        // The selected row gets the uniform_btn_bg colour and shows the check image. Every other
        // row gets a fixed grey and hides the image. Both branches set both properties, so a
        // reused holder never keeps the previous row's look.
        if (selectedIndex == position) {
            holder.menuItemName.setTextColor(App.appContext.getResources().getColor(R.color.uniform_btn_bg));
            holder.selectedImg.setVisibility(View.VISIBLE);
        } else {
            holder.menuItemName.setTextColor(Color.parseColor("#4F5054"));
            holder.selectedImg.setVisibility(View.GONE);
        }

        if (listener != null) {
            // position is fixed when the row is bound, while the title is read from titles at
            // click time. The listener must be set before binding for the row to respond.
            holder.menuItemLayout.setOnClickListener(view -> {
                listener.onTypeSelected(position, titles.get(position));
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menu_item)
        TextView menuItemName;
        @BindView(R.id.iv_menu_select)
        ImageView selectedImg;
        @BindView(R.id.menu_item_layout)
        RelativeLayout menuItemLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * idx is the zero-based row position, and titleName is the title at that position.
     */
    public interface OrderTypeListener {
        void onTypeSelected(int idx, String titleName);
    }
}
