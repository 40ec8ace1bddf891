/*
 * Binds a list of ChatBean rows into a RecyclerView. onCreateViewHolder inflates chat_item and
 * caches its four views in ViewHolder. onBindViewHolder then copies one bean's store name,
 * message, time and icon into those views.
 */
package com.telteza.lock.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.model.ChatBean;

import java.util.List;

/**
 * 商家聊天列表: one row per chat with the store's icon, name, last message and its time.
 */
public class ChatRecycleViewAdapter extends RecyclerView.Adapter {
    private List<ChatBean> chats;

    /**
     * Keeps the caller's list itself, so rows follow its changes after a notify call.
     */
    public ChatRecycleViewAdapter(List<ChatBean> chats) {
        this.chats = chats;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(App.appContext).inflate(R.layout.chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ChatBean chat = chats.get(position);
        holder.name.setText(chat.getStoreName());
        holder.message.setText(chat.getStoreMessage());
        holder.time.setText(chat.getMessageTime());
        // Glide loads the icon asynchronously into the recycled ImageView, and every row uses the
        // same shared App.requestOptions.
        Glide.with(App.appContext).load(chat.getStoreIconUrl()).apply(App.requestOptions).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing, so onBindViewHolder is never asked for
        // a position in a missing list.
        return chats == null ? 0 : chats.size();
    }

    /**
     * Looks up the row's four views once per inflated row, so binding needs no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView message;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.chat_item_icon);
            name = itemView.findViewById(R.id.chat_item_name);
            message = itemView.findViewById(R.id.chat_item_message);
            time = itemView.findViewById(R.id.chat_item_time);
        }
    }
}
