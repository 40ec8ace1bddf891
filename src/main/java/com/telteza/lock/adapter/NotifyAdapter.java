/*
 * Shows notification messages in a RecyclerView, one row each with a title chosen from the status
 * code, a time, the message text and a clickable container. setMessages replaces the whole list,
 * and addMessage puts a newer message at the top. Each change is followed by the matching notify
 * call, after which RecyclerView rebinds rows through bindItem. A listener registered with
 * setOnItemClickListener receives the tapped message, but only for rows bound after it was set.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter{
    private List<NotifyMessage> messages = new ArrayList<>();
    private OnItemClickListener<NotifyMessage> clickListener;

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Clears and refills the existing list rather than replacing it, then refreshes all rows. A
     * null argument throws at addAll after the old messages are already gone.
     */
    public void setMessages(List<NotifyMessage> newMsgs) {
        messages.clear();
        messages.addAll(newMsgs);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and announces only that position, so existing rows shift down by one
     * instead of being redrawn.
     */
    public void addMessage(NotifyMessage message) {
        messages.add(0, message);
        notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener<NotifyMessage> listener) {
        clickListener = listener;
    }

    @NonNull public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.notify_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        NotifyMessage msg = messages.get(position);
        int status = msg.getStatus();
        String operationName = "";
        // Maps the status code to a fixed title. Codes without a case, such as 6, 7 or 9, leave
        // the title empty.
        switch (status) {
            case 1: operationName = "服务完成通知"; break;
            case 2: operationName = "商户取消通知"; break;
            case 3: operationName = "商户接单通知"; break;
            case 4: operationName = "商户已出发通知"; break;
            case 5: operationName = "商户修改订单通知"; break;
            case 8: operationName = "用户退款通知"; break;
            case 10: operationName = "支付超时通知"; break;
            case 11: operationName = "订单确认超时通知"; break;
        }
        viewHolder.orderNotifyTitle.setText(operationName);
        viewHolder.orderNotifyTime.setText(msg.getTime());
        viewHolder.notifyContent.setText(msg.getMsg());

        if (clickListener != null) {
            // The handler passes the message object itself, not its position, so later insertions
            // at the top do not change which message it reports.
            viewHolder.notifyMessageLayout.setOnClickListener(v -> clickListener.onItemClick(msg));
        }
    }

    @Override public int getItemCount() {
        // Returns zero when the list is null.
        return messages == null ? 0 : messages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_notify_title) TextView orderNotifyTitle;
        @BindView(R.id.order_notify_time) TextView orderNotifyTime;
        @BindView(R.id.notify_message_layout) LinearLayout notifyMessageLayout;
        @BindView(R.id.notify_content) TextView notifyContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
