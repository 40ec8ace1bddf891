/*
 * Shows store reviews as list rows: reviewer name, time, service method, review text, view count,
 * like count and up to three photos loaded with Glide. replaceEvaluates is the only way data
 * enters, and it redraws the whole list. Rows are recycled, so each bind sets every text and every
 * photo slot's visibility afresh rather than relying on the previous state.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.response.StoreEvaluateFragmentResponse;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateApdater extends RecyclerView.Adapter {

    private List<StoreEvaluateFragmentResponse.Evaluate> evaluates = new ArrayList<>();

    /**
     * The argument must be non-null, and its items are copied into the adapter's list. Passing
     * this adapter's own list would leave it empty, because clear runs before addAll.
     */
    public void replaceEvaluates(List<StoreEvaluateFragmentResponse.Evaluate> evaluates) {
        this.evaluates.clear();
        this.evaluates.addAll(evaluates);
        notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.all_evaluate_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        StoreEvaluateFragmentResponse.Evaluate evaluate = evaluates.get(position);
        holder.userName.setText(evaluate.getNickName());
        holder.time.setText(evaluate.getCreated());
        // An order type of -1 shows "上门服务" (on-site service). Every other value, including 0,
        // shows "到店服务" (in-store service).
        holder.serviceType.setText("服务方式：" + (evaluate.getOrderType() == (-1) ? "上门服务" : "到店服务"));
        holder.evaluateContent.setText(evaluate.getAssess());
        // A scan number of 12 reads "浏览12次" ("viewed 12 times"). The like count is shown as a bare
        // number.
        holder.scanNum.setText("浏览" + evaluate.getScanNum() + "次");
        // Visibility of both counters is set to VISIBLE on every bind.
        holder.scanNum.setVisibility(View.VISIBLE);
        holder.praiseNum.setText(String.valueOf(evaluate.getGoodNum()));
        holder.praiseNum.setVisibility(View.VISIBLE);
        // Each photo slot shows only when its URL is non-empty and is set to GONE otherwise. Both
        // branches are needed so a recycled row never keeps the previous review's photo. Example:
        // pictures 1 and 3 set and 2 empty gives img1 and img3 loaded and visible, with img2
        // collapsed.
        if (!TextUtils.isEmpty(evaluate.getAssessPic1())) {
            // Glide.with(App.appContext) ties the request to the application rather than to a
            // screen. App.requestOptions applies the same options to every photo load.
            Glide.with(App.appContext).load(evaluate.getAssessPic1()).apply(App.requestOptions).into(holder.img1);
            holder.img1.setVisibility(View.VISIBLE);
        } else {
            holder.img1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(evaluate.getAssessPic2())) {
            Glide.with(App.appContext).load(evaluate.getAssessPic2()).apply(App.requestOptions).into(holder.img2);
            holder.img2.setVisibility(View.VISIBLE);
        } else {
            holder.img2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(evaluate.getAssessPic3())) {
            Glide.with(App.appContext).load(evaluate.getAssessPic3()).apply(App.requestOptions).into(holder.img3);
            holder.img3.setVisibility(View.VISIBLE);
        } else {
            holder.img3.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return evaluates == null ? 0 : evaluates.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_pic)
        AppCompatImageView userPic;
        @BindView(R.id.username)
        AppCompatTextView userName;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.service_type)
        AppCompatTextView serviceType;
        @BindView(R.id.evaluate_content)
        AppCompatTextView evaluateContent;
        @BindView(R.id.scan_num)
        AppCompatTextView scanNum;
        @BindView(R.id.praise_num)
        AppCompatTextView praiseNum;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;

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
