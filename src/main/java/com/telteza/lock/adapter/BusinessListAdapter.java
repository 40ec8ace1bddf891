/*
 * Displays businesses, each row with logo, name, star rating and score, sales count, order
 * acceptance rate and area plus distance. The owner fills the list with replaceBusinesses, adds
 * further items at the end with appendBusinesses, or empties it with clearBusinesses. Clicks hand
 * the row's Business to the listener.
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

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Business;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description :商家列表Adapter
 */
public class BusinessListAdapter extends RecyclerView.Adapter {
    private List<Business> businesses = new ArrayList<>();
    private OnItemClickListener<Business> listener;

    public void appendBusinesses(List<Business> addList) {
        // Only the new range is announced. With 10 rows shown and 5 added, positions 10 to 14 are
        // inserted without redrawing the first 10. addList must be non-null.
        int itemCount = businesses.size();
        businesses.addAll(addList);
        notifyItemRangeInserted(itemCount, addList.size());
    }

    public void replaceBusinesses(List<Business> newList) {
        businesses.clear();
        businesses.addAll(newList);
        notifyDataSetChanged();
    }

    public void clearBusinesses() {
        businesses.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Business> listener) {
        this.listener = listener;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.business_list_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of reuse for other
        // positions and creates fresh holders instead.
        holder.setIsRecyclable(false);
        Business business = businesses.get(position);
        float star = business.getBusinessStar();
        // One star value feeds both the rating bar and the score text: 4.5 shows as "4.5分", and 4
        // shows as "4.0分" through String.valueOf(float).
        holder.ratingBar.setStar(star);
        holder.bizName.setText(business.getBusinessName());
        holder.point.setText(String.valueOf(star) + "分");
        holder.sellCount.setText("已售" + business.getServiceNum());
        //接单率为小数，0.8即80%
        int rate = (int) (business.getOrderRate() * 100.0);
        holder.rate.setText("接单率" + rate + "%");
        // The distance is divided by 1000 and printed with one decimal right after the area, with
        // no separator: 1500 becomes "1.5km". Locale.CHINA keeps a decimal point whatever the
        // device locale.
        double distance = business.getDistance() / 1000.0;
        holder.lockDistance.setText(business.getArea() + String.format(Locale.CHINA, "%.1f", distance) + "km");
        Glide.with(App.appContext).load(business.getBusinessLogo()).apply(App.requestOptions).into(holder.lockPic);
        if (listener != null) {
            // Captures this row's Business at bind time. The listener gets the object, not a
            // position.
            holder.lockServiceLayout.setOnClickListener(v -> listener.onItemClick(business));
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
        return businesses == null ? 0 : businesses.size();
    }

    /**
     * Static, unlike the inner holders of the other adapters in this package, so it holds no
     * reference to the adapter instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lock_pic)
        RoundedImageView lockPic;
        @BindView(R.id.lock_service_layout)
        RelativeLayout lockServiceLayout;
        @BindView(R.id.biz_name)
        TextView bizName;
        @BindView(R.id.lock_distance)
        TextView lockDistance;
        @BindView(R.id.point)
        TextView point;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.sell_count)
        TextView sellCount;
        @BindView(R.id.ratingbar)
        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
