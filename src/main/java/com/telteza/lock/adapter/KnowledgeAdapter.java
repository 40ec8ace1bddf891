/*
 * Feeds a RecyclerView with Knowledge entries. setKnowledgeList copies a caller's list into the
 * adapter's own list and redraws. onCreateViewHolder inflates knowledge_item rows whose views
 * ButterKnife binds into ViewHolder, and onBindViewHolder fills one row from the entry at its
 * position. Each row gets a title, a picture, two counters and a click callback that hands the
 * row's entry to the listener given to setListener.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Knowledge;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list; because it starts empty, getItemCount returns 0 before
     * setKnowledgeList is called.
     */
    private List<Knowledge> knowledgeList = new ArrayList<>();
    private OnItemClickListener<Knowledge> listener;

    public void setKnowledgeList(List<Knowledge> knowledgeList) {
        // Clearing and then adding copies the elements, so later edits to the caller's list reach
        // the adapter only when the list is passed in again; a null argument makes addAll throw.
        this.knowledgeList.clear();
        this.knowledgeList.addAll(knowledgeList);
        this.notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener<Knowledge> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindKnowledgeItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View Knowledgeview = LayoutInflater.from(App.appContext).inflate(R.layout.knowledge_item, viewGroup, false);
        return new ViewHolder(Knowledgeview);
    }

    public void bindKnowledgeItem(@NonNull ViewHolder viewHolder, int i) {
        // RecyclerView passes only positions below getItemCount(), so get(i) stays in range.
        final Knowledge knowledgeEntity = knowledgeList.get(i);
        viewHolder.knowledgeContent.setText(knowledgeEntity.getTitle());
        // Glide loads the picture asynchronously into newsPic, using App.requestOptions with an
        // override size of 600 by 450 pixels.
        Glide.with(App.appContext)
                .load(knowledgeEntity.getPic())
                .apply(App.requestOptions.override(600, 450))
                .into(viewHolder.newsPic);
        // getgNum goes to messageCount and getcNum goes to likeCount, each turned into text by
        // String.valueOf.
        viewHolder.messageCount.setText(String.valueOf(knowledgeEntity.getgNum()));
        viewHolder.likeCount.setText(String.valueOf(knowledgeEntity.getcNum()));
        // A row bound while no listener is set gets no click handler. The lambda captures this
        // row's entry, so a click reports the item shown rather than a position.
        if (listener != null) {
            viewHolder.knowledgeLayout.setOnClickListener(v -> listener.onItemClick(knowledgeEntity));
        }
    }

    @Override
    public int getItemCount() {
        return knowledgeList == null ? 0 : knowledgeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.knowledge_content)
        TextView knowledgeContent;
        @BindView(R.id.resource_name)
        TextView resourceName;
        @BindView(R.id.resource_time)
        TextView resourceTime;
        @BindView(R.id.like_count)
        TextView likeCount;
        @BindView(R.id.message_count)
        TextView messageCount;
        @BindView(R.id.knowledge_layout)
        LinearLayout knowledgeLayout;
        @BindView(R.id.news_pic)
        ImageView newsPic;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above from itemView, so they are usable
            // as soon as the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
