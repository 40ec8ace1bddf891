/*
 * Shows a RecyclerView list of steps, each row with a title, sale count, price range, good rate,
 * picture and a delete control. RecyclerView's create and bind callbacks forward to
 * createItemViewHolder and bindItem, which read from the shared steps list. addSteps, removeStep
 * and clearSteps change that list and then notify the view, so rows are rebound from the current
 * contents. A listener set through setOnItemClickListener receives row taps and delete taps. It
 * must be set before rows are bound, because clicks are wired only during binding.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.response.MyStepListResponse;
import com.telteza.lock.utils.BaseTypeUtils;
import com.telteza.lock.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyStepAdapter extends RecyclerView.Adapter {
    private List<MyStepListResponse.Step>  steps = new ArrayList<>();
    private OnStepItemClickListener clickListener;

    /**
     * 绑定item
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    /**
     * 创建ViewHolder
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns the item id of each step in list order, one per row, so three steps give a
     * three-element array.
     */
    public  long[] getItemIds() {
        long[] ids = new long[getItemCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = steps.get(i).getItemId();
        }
        return ids;
    }

    /**
     * The old size is read before appending, so the insert notice covers exactly the new
     * positions. For example, with 4 rows and 3 added, positions 4 to 6 are announced. A null list
     * throws at addAll.
     */
    public void addSteps(List<MyStepListResponse.Step> steps) {
        int startRange = getItemCount();
        this.steps.addAll(steps);
        notifyItemRangeInserted(startRange, steps.size());
    }

    /**
     * A full refresh is used instead of a single-item notice so that every remaining row is
     * rebound. Rebinding updates the position each delete handler captured. An index out of range
     * throws before any notice is sent.
     */
    public void removeStep(int pos) {
        steps.remove(pos);
        notifyDataSetChanged();
    }

    public void clearSteps() {
        steps.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnStepItemClickListener listener) {
        clickListener = listener;
    }

    public interface OnStepItemClickListener {
        void onStepClick(MyStepListResponse.Step step);
        void onStepDelete(MyStepListResponse.Step step, int pos);
    }

    /**
     * Inflates the row with the application context and attaches it to the parent only for layout
     * parameters. The new holder binds its views in its constructor.
     */
    @NonNull public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.my_step_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row from the step at position. Both format strings come from resources and are
     * applied with Locale.CHINA, so digit and separator style do not follow the device locale.
     */
    public void bindItem(@NonNull ViewHolder holder, int position) {
        MyStepListResponse.Step step = steps.get(position);
        holder.bizName.setText(step.getItemTitle());
        holder.sellCount.setText(String.format(Locale.CHINA, StringUtils.getString(R.string.sell_count_format), step.getSale()));
        holder.price.setText(String.format(Locale.CHINA, StringUtils.getString(R.string.price_format), step.getItemMinPrice(), step.getItemMaxPrice()));
        double goodRate =  step.getItemGoodRate();
        // The good rate is formatted as a percentage with zero decimal places.
        holder.goodRateText.setText(BaseTypeUtils.formatPercent(goodRate, 0));
        //加载图片
        Glide.with(App.appContext)
                .load(step.getPic())
                .apply(App.requestOptions)
                .into(holder.lockPic);

        //点击事件
        if (clickListener != null) {
            // Handlers are attached only when a listener exists. With no listener, the row is not
            // given new click handlers.
            holder.myStepLayout.setOnClickListener(v -> clickListener.onStepClick(step));
            // The delete handler captures the position at bind time. It stays accurate because
            // appends never shift earlier rows and removals rebind every row.
            holder.deleteText.setOnClickListener(v -> clickListener.onStepDelete(step, position));
        }
    }

    @Override public int getItemCount() {
        // Reports zero rows when the list is null.
        return steps == null ? 0 : steps.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind from the row layout when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.biz_name) TextView bizName;
        @BindView(R.id.sell_count) TextView sellCount;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.my_step_layout) ConstraintLayout myStepLayout;
        @BindView(R.id.good_rate) TextView goodRateText;
        @BindView(R.id.delete) TextView deleteText;
        @BindView(R.id.lock_pic) RoundedImageView lockPic;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
