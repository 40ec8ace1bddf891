/*
 * Shows evaluation rows from MyEvaluateListResponse in a RecyclerView with paged loading.
 * setEvaluates replaces the adapter's own list and redraws everything, while loadMoreEvaluates
 * appends a page and reports only the added range. Each bound row gets a nickname, a creation
 * time, a service-mode label, the review text, the item title, a picture loaded by Glide, a price
 * range and two counters.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.response.MyEvaluateListResponse;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateAdapter extends RecyclerView.Adapter {

    /**
     * Both setters copy into this owned list; it starts empty, so getItemCount is 0 before the
     * first page arrives.
     */
    private List<MyEvaluateListResponse.Rows> evaluates = new ArrayList<>();

    public void setEvaluates(List<MyEvaluateListResponse.Rows> evaluates) {
        this.evaluates.clear();
        this.evaluates.addAll(evaluates);
        this.notifyDataSetChanged();
    }

    public void loadMoreEvaluates(List<MyEvaluateListResponse.Rows> evaluates) {
        // The old size is the index of the first new row. Example: with 20 rows shown and a page
        // of 10, rows 20 to 29 are reported through notifyItemRangeInserted(20, 10).
        int positionStart=this.evaluates.size();
        // Existing rows are kept and not rebound. An empty page reports a range of length zero,
        // and a null page makes addAll throw.
        this.evaluates.addAll(evaluates);
        this.notifyItemRangeInserted(positionStart,evaluates.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindEvaluateItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View Evaluateview = LayoutInflater.from(App.appContext).inflate(R.layout.my_evaluate_item_layout, viewGroup, false);
        return new ViewHolder(Evaluateview);
    }

    public void bindEvaluateItem(@NonNull ViewHolder viewHolder, int i) {
        final MyEvaluateListResponse.Rows evaluate = evaluates.get(i);
        viewHolder.userName.setText(evaluate.getNickName());
        viewHolder.time.setText(evaluate.getCreated());
        // Only an order type of exactly -1 picks the first label; 0, 1 or any other value shows
        // the second.
        viewHolder.serviceType.setText("服务方式：" + ((evaluate.getOrderType() == -1) ? "上门服务" : "到店服务"));
        viewHolder.evaluateContent.setText(evaluate.getAssess());
        viewHolder.storeIntroduce.setText(evaluate.getItemTitle());
        // Uses the shared App.requestOptions as they are, with no size override here.
        Glide.with(App.appContext)
                .load(evaluate.getPic())
                .apply(App.requestOptions)
                .into(viewHolder.lockImg);
        // Joins both values in their plain string form after a currency sign, so min 80 and max
        // 120 read ¥80-120 when both print as whole numbers.
        viewHolder.priceText.setText("¥" + evaluate.getItemMinPrice() + "-" + evaluate.getItemMaxPrice());
        // Each counter is placed between fixed text before and after the number.
        viewHolder.scanNum.setText("浏览" + evaluate.getScanNum() + "次");
        viewHolder.praiseNum.setText("点赞" + evaluate.getGoodNum() + "次");
    }

    @Override
    public int getItemCount() {
        return evaluates == null ? 0 : evaluates.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.username)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.service_type)
        TextView serviceType;
        @BindView(R.id.store_introduce)
        TextView storeIntroduce;
        @BindView(R.id.icon_lock)
        ImageView lockImg;
        @BindView(R.id.price)
        TextView priceText;
        @BindView(R.id.scan_num)
        TextView scanNum;
        @BindView(R.id.praise_num)
        TextView praiseNum;
        @BindView(R.id.evaluate_content)
        TextView evaluateContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
