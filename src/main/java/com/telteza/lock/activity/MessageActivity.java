/*
 * Message screen that lists chat rows in a recycler view and has buttons that open the event and
 * notice screens. initViews fills the list with four identical ChatBean rows, gives it a vertical
 * layout with dividers and registers the empty view. Tapping that empty view only shows a toast.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.ChatRecycleViewAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.model.ChatBean;
import com.telteza.lock.presenter.MessagePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMessageView;
import com.telteza.lock.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */

public class MessageActivity extends MVPBaseActivity<IMessageView, MessagePresenter> implements IMessageView {
    @BindView(R.id.header_title)//标题
            TextView titleText;
    @BindView(R.id.id_empty_view)
    View mEmptyView;
    @BindView(R.id.rv_ls)
    EmptyRecyclerView mRecyclerView;
    /**
     * The list passed to the adapter. Its rows are added before the adapter is created.
     */
    private List<ChatBean> chatList = new ArrayList<>();
    private ChatRecycleViewAdapter adapter;

    @OnClick({R.id.back_img_btn, R.id.id_empty_view, R.id.new_activity_btn, R.id.news_activity_relativelayout,
            R.id.news_notice_relativelayout, R.id.news_notice_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.id_empty_view:
                ToastUtils.showToast("fresh");
                break;
            case R.id.new_activity_btn:
                navigateTo(EventActivity.class);
                break;
            case R.id.news_notice_btn:
                navigateTo(NotifyActivity.class);
                break;
        }
    }

    /**
     * Starts the given activity class with a plain intent and no extras, leaving this screen on
     * the back stack.
     */
    public void navigateTo(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.message);
        // Adds four rows, each with the same name, text and date.
        for (int i = 0; i < 4; i++) {
            chatList.add(new ChatBean("示例商家", "马上就好了。", "2018-05-21"));
        }
        adapter = new ChatRecycleViewAdapter(chatList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dividers use vertical orientation to match the vertical list that
        // LinearLayoutManager lays out by default.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mEmptyView);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}
