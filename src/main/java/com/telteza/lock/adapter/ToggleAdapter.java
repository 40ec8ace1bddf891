/*
 * Shows question-and-answer rows whose answer text a button on the row opens or folds. Each row's
 * open state lives in the adapter's expanded array, keyed by position. The holder's click handler
 * flips the views and records the new state there, and bindViewHolder reads it back. This way a
 * holder reused for another row shows that row's own state. Items are maps read by the keys
 * "title" and "content".
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.App;
import com.telteza.lock.R;

import java.util.List;
import java.util.Map;

/**
 * 常见问题适配器
 */
public class ToggleAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; null makes getItemCount report zero rows.
     */
    private List<Map<String,String>> items;
    /**
     * Positions whose content is shown, so a recycled holder shows its own row's state.
     */
    private SparseBooleanArray expanded = new SparseBooleanArray();

    public ToggleAdapter(List<Map<String,String>> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.toggle_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The texts, and the content's visibility and arrow as this row's expanded state has them.
     */
    public void bindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Map<String,String> map=items.get(position);
        holder.questionTitleText.setText(map.get("title"));
        holder.questionContentText.setText(map.get("content"));
        // SparseBooleanArray.get returns false for a position never stored, so rows start folded
        // until their button is used.
        holder.questionContentText.setVisibility(expanded.get(position) ? View.VISIBLE : View.GONE);
        // The arrow follows the same flag: up when open, gray down when folded.
        holder.contentSwitchBtn.setBackground(App.appContext.getResources().getDrawable(
                expanded.get(position) ? R.mipmap.icon_up : R.mipmap.icon_gray_down));
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    /**
     * Non-static, so the click handler can reach the adapter's expanded array.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.question_title)
        TextView questionTitleText;
        @BindView(R.id.question_content)
        TextView questionContentText;
        @BindView(R.id.content_switch)
        ImageButton contentSwitchBtn;
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Starts folded; the first bind then sets visibility from expanded.
            questionContentText.setVisibility(View.GONE);
            contentSwitchBtn.setOnClickListener(view ->{
                // The flipped state is kept for the row's position, for the next bind.
                if(questionContentText.getVisibility()==View.VISIBLE){
                    // The toggle reads the current visibility rather than expanded, so it flips
                    // whatever the last bind or click showed.
                    questionContentText.setVisibility(View.GONE);
                    contentSwitchBtn.setBackground(App.appContext.getResources().getDrawable(R.mipmap.icon_gray_down));
                }else{
                    questionContentText.setVisibility(View.VISIBLE);
                    contentSwitchBtn.setBackground(App.appContext.getResources().getDrawable(R.mipmap.icon_up));
                }
                // getAdapterPosition is read at click time, so the state is stored for the row the
                // holder shows now, not the row it was created for.
                expanded.put(getAdapterPosition(), questionContentText.getVisibility() == View.VISIBLE);
            });
        }
    }
}
