/*
 * Shows filter names in a RecyclerView and marks the selected ones. The constructor takes the
 * names, a SparseBooleanArray of selected positions and two text colours. Each bound row gets its
 * name, a shown or hidden marker, a colour and bold or normal text, depending on its flag.
 * Clicking a row reports its position to the OnFilterItemClickListener. The adapter keeps the
 * caller's list and array by reference, so edits to them show once the adapter is told to rebind.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.App;
import com.telteza.lock.R;

import java.util.List;

public class LockFilterAdapter extends RecyclerView.Adapter {

    private List<String> filterNames;
    /**
     * Keyed by row position. A position with no entry reads as false, so only positions set to
     * true show as selected.
     */
    private SparseBooleanArray selectedFlags;
    /**
     * Used directly by setTextColor as colour values for selected and unselected names.
     */
    private int selectedColor;
    private int normalColor;
    private OnFilterItemClickListener onFilterItemClickListener;

    public LockFilterAdapter(List<String> filterNames, SparseBooleanArray selectedFlags, int selectedColor,
                             int normalColor) {
        this.filterNames = filterNames;
        this.selectedFlags = selectedFlags;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindFilterItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View lockFilterview = LayoutInflater.from(App.appContext).inflate(R.layout.lock_filter_item, viewGroup, false);
        return new ViewHolder(lockFilterview);
    }

    public void bindFilterItem(@NonNull ViewHolder viewHolder, int i) {
        String name = filterNames.get(i);
        viewHolder.filterNameText.setText(name);
        // Both branches set all three properties, so a recycled row that was selected before is
        // fully reset. Example with flags {2: true}: row 2 shows the marker and bold selectedColor
        // text, while rows 0, 1 and 3 get a hidden marker and plain normalColor text.
        if (selectedFlags.get(i)) {
            viewHolder.flagView.setVisibility(View.VISIBLE);
            viewHolder.filterNameText.setTextColor(selectedColor);
            viewHolder.filterNameText.getPaint().setFakeBoldText(true);
        } else {
            // INVISIBLE keeps the marker's space in the layout, so the row does not shift when the
            // selection changes.
            viewHolder.flagView.setVisibility(View.INVISIBLE);
            viewHolder.filterNameText.setTextColor(normalColor);
            viewHolder.filterNameText.getPaint().setFakeBoldText(false);
        }
        if (onFilterItemClickListener != null) {
            // The lambda captures i from bind time, so the reported position is the one the row
            // had when it was last bound.
            viewHolder.lockFilterItemLayout.setOnClickListener(v -> onFilterItemClickListener.onFilterItemClick(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null names list shows no rows instead of throwing.
        return filterNames == null ? 0 : filterNames.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lock_filter_item_layout)
        RelativeLayout lockFilterItemLayout;
        @BindView(R.id.selected_bg)
        View flagView;
        @BindView(R.id.filter_name)
        TextView filterNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the tapped row; any change to the selection flags is left to the
     * implementer.
     */
    public interface OnFilterItemClickListener {

        void onFilterItemClick(int position);

    }

}
