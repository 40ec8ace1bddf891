/*
 * Lists plain strings in a RecyclerView using the my_judge_item layout. The constructor keeps the
 * caller's list, and each created row gets its views bound into ViewHolder. Binding a row only
 * connects its root layout to the listener with that row's string. The text and image views in
 * ViewHolder are not written here, so they show what the layout defines.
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

import java.util.List;

public class MyJudgeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference; a null list gives zero rows.
     */
    private List<String> judges;
    private OnItemClickListener<String> listener;

    public MyJudgeAdapter(List<String> judges) {
        this.judges = judges;
    }

    public void setListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindJudgeItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View Judgeview = LayoutInflater.from(App.appContext).inflate(R.layout.my_judge_item, viewGroup, false);
        return new ViewHolder(Judgeview);
    }

    public void bindJudgeItem(@NonNull ViewHolder viewHolder, int i) {
        // The string is read at bind time, so a click reports this row's entry rather than one
        // looked up later by position.
        final String judge = judges.get(i);
        // A row bound while no listener is set gets no click handler.
        if (listener != null) {
            viewHolder.currentJudgeLayout.setOnClickListener(v -> listener.onItemClick(judge));
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so that no rows are shown.
        return judges == null ? 0 : judges.size();
    }

    /**
     * Keeps the row's ten views, found once when the holder is made and reused on every rebind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.current_lock_store_judge_info_layout)
        RelativeLayout currentJudgeLayout;
        @BindView(R.id.like_count)
        TextView likeCount;
        @BindView(R.id.browse_count)
        TextView browseCount;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.store_introduce)
        TextView store_introduce;
        @BindView(R.id.icon_lock)
        ImageView iconLockimg;
        @BindView(R.id.judge_content)
        TextView judgeContent;
        @BindView(R.id.service_way)
        TextView serviceWay;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.user_phone)
        TextView userPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
