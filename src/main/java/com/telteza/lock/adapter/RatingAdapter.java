/*
 * Draws a fixed row of star buttons, with the count and the number lit taken from the constructor,
 * and reports the position of a tapped star to a listener. Nothing in the class changes
 * selectedStars after construction, so the lit stars always reflect the constructor value.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.App;
import com.telteza.lock.R;

public class RatingAdapter extends RecyclerView.Adapter {
    private int itemCount;
    private int selectedStars = 0;
    private OnRatingChangeListener listener;

    public RatingAdapter(int itemCount, int selectedStars, OnRatingChangeListener listener) {
        this.itemCount = itemCount;
        this.selectedStars = selectedStars;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createStarViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStarViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A negative count gives an empty row instead of a negative size.
        return  itemCount < 0 ? 0 : itemCount;
    }

    @NonNull
    public ViewHolder createStarViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.rating_star_btn, parent, false);
        return new ViewHolder(view);
    }

    public void bindStarViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions start at 0 and the comparison is inclusive. So a selectedStars of 2 lights
        // positions 0, 1 and 2, which is three stars, and a selectedStars of 0 still lights the
        // first star.
        if (position <= selectedStars) {
            holder.starBtn.setBackgroundResource(R.mipmap.icon_selected_star);
        } else {
            holder.starBtn.setBackgroundResource(R.mipmap.icon_no_selected_star);
        }
        if (listener != null) {
            // Reports the zero-based position, so tapping the third star sends 2.
            holder.starBtn.setOnClickListener(view -> {
                listener.onRatingChanged(position);
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.star_btn)
        ImageView starBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRatingChangeListener{
        void onRatingChanged(int rating);
    }
}
