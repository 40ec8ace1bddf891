/*
 * Lists notification messages and opens the related order when one is tapped. initViews sets up
 * the list, then checks for a stored authorization value. Without one it sends the user to
 * EasyLoginActivity and closes. Otherwise the presenter loads the messages, which arrive through
 * showNotifications. New messages can also arrive as a NotifyEvent on the EventBus while the
 * activity is registered, between onStart and onDestroy.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.NotifyAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.NotifyEvent;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.NotifyMessage;
import com.telteza.lock.presenter.NotifyPresenter;
import com.telteza.lock.utils.SpUtils;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.INotifyView;
import com.telteza.lock.widget.MyJudgeSpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息通知
 */
public class NotifyActivity extends MVPBaseActivity<INotifyView, NotifyPresenter> implements OnItemClickListener<NotifyMessage>, INotifyView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.notify_list)
    RecyclerView notifyRV;

    private NotifyAdapter adapter;

    @Override
    protected NotifyPresenter createPresenter() {
        return new NotifyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.notice);
        adapter = new NotifyAdapter();
        adapter.setOnItemClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        notifyRV.setLayoutManager(llm);
        notifyRV.addItemDecoration(new MyJudgeSpaceItemDecoration(10));
        notifyRV.setAdapter(adapter);
        String token = SpUtils.getString("authorization");
        // Only a null value triggers the login redirect. The activity then finishes, so it is
        // removed from the back stack instead of staying behind with an unloaded list.
        if (token == null) {
            Intent intent = new Intent(this, EasyLoginActivity.class);
            ToastUtils.showToast("登录后查看详情");
            startActivity(intent);
            finish();
        } else {
            presenter.loadNotifyMessages();
        }
    }

    @OnClick({R.id.back_img_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showNotifications(List<NotifyMessage> messages) {
        adapter.setMessages(messages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent event) {
        NotifyMessage message = event.getMessage();
        // The adapter is created in initViews, so an event that arrives before then is dropped
        // instead of causing a null dereference.
        if (adapter != null) {
            adapter.addMessage(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart repeats on every return to the foreground, and
        // EventBus refuses a second registration of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(NotifyMessage message) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The order id arrives as a string and is parsed to a long for OrderDetailActivity; a null
        // or non-numeric id makes parseLong throw.
        intent.putExtra("userOrderId", Long.parseLong(message.getUserOrderId()));
        startActivity(intent);
    }

}
