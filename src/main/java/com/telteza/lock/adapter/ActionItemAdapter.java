/*
 * Shows a fixed array of reason strings as a single-choice list. The selection lives only in
 * selectedIndex, which the owner sets through setSelectedIndex. Binding marks the matching row and
 * clears every other row. A click goes to the listener with the row's current position, and the
 * adapter itself never changes the selection on click.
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

public class ActionItemAdapter extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    /**
     * Must be non-null, because getItemCount reads its length directly.
     */
    private String[] reasons;
    /**
     * -1 means nothing is selected, since no position can equal it.
     */
    private int selectedIndex = -1;

    public ActionItemAdapter(String[] reasons) {
        this.reasons = reasons;
    }

    public void setOnItemClickListenet(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row, because both the newly selected row and the previously selected row
        // must redraw.
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.cancel_reason_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        String reason = reasons[position];
        holder.reasonText.setText(reason);
        // Both branches set state explicitly because rows are recycled. A view last bound as
        // selected would otherwise keep its highlight and check image.
        if (selectedIndex == position) {
            holder.cancelReasonLayout.setSelected(true);
            holder.selectedImg.setVisibility(View.VISIBLE);
        } else {
            holder.cancelReasonLayout.setSelected(false);
            holder.selectedImg.setVisibility(View.GONE);
        }
        if (listener != null) {
            // getAdapterPosition is read at click time, so it matches the data even after rows
            // shift. It is RecyclerView.NO_POSITION while a row is being removed.
            holder.cancelReasonLayout.setOnClickListener(v -> listener.onItemClick(holder.itemView, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return reasons.length;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancel_reason_text)
        TextView reasonText;
        @BindView(R.id.selected_img)
        ImageView selectedImg;
        @BindView(R.id.cancel_reason_layout)
        RelativeLayout cancelReasonLayout;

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
