/*
 * Shows a list of Item records as store commodity rows in a RecyclerView. onCreateViewHolder
 * inflates store_commodity_item into this class's ViewHolder, which StoreAdapter also uses for its
 * own rows. onBindViewHolder fills title, star score, price, sales, order rate, distance and
 * picture from the Item at that position, and attaches the optional click listener. The list is
 * kept by reference and read on each bind and count.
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

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Item;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreCommodityAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with its argument; passing null leaves getItemCount
     * at zero.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * 条目点击事件
     */
    private OnItemClickListener<Item> itemClickListener;

    public StoreCommodityAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe only because inflateViewHolder always returns this ViewHolder type.
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(final OnItemClickListener<Item> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates with parent for layout parameters but does not attach, as RecyclerView expects;
        // the inflater uses the application context.
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.store_commodity_item, parent, false);
        return new ViewHolder(view);
    }


    public void bindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The holder is kept out of RecyclerView's reuse pool, so it is not rebound for other
        // positions.
        holder.setIsRecyclable(false);
        final Item item = items.get(position);
        float itemStar = item.getItemStar();
        holder.bizName.setText(item.getItemTitle());
        holder.point.setText(String.valueOf(itemStar));
        holder.ratingBar.setStar(itemStar);
        holder.price.setText(String.valueOf(item.getPrice()));
        holder.sellCount.setText("已售" + item.getSale());
        // The rate becomes a truncated percentage: 0.956 times 100 is 95.6, cast to 95, shown as
        // 接单率95%.
        int orderRate = (int) (item.getOrderRate() * 100.0);
        holder.rate.setText("接单率" + orderRate + "%");
        double distance = item.getDistance();
        // A double keeps its decimal form when concatenated, so 120 shows as 120.0m.
        holder.lockDistance.setText(distance + "m");
        Glide.with(App.appContext).load(item.getPic()).apply(App.requestOptions).into(holder.lockPic);
        // Only a listener set before this bind is attached; it captures the Item rather than the
        // position, so a click reports the item bound at that time.
        if (itemClickListener != null) {
            holder.lockServiceLayout.setOnClickListener(view -> itemClickListener.onItemClick(item));
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The constructor binds all ten fields at once, so they are usable as soon as
     * onCreateViewHolder returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.biz_name)
        TextView bizName;
        @BindView(R.id.lock_flag)
        ImageView lockFlagView;
        @BindView(R.id.point)
        TextView point;
        @BindView(R.id.lock_distance)
        TextView lockDistance;
        @BindView(R.id.sell_count)
        TextView sellCount;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.lock_service_layout)
        RelativeLayout lockServiceLayout;
        @BindView(R.id.lock_pic)
        RoundedImageView lockPic;
        @BindView(R.id.ratingbar)
        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
