/*
 * Shows the user's steps in a vertical list with an empty-state view, and lets the user open one
 * step, delete one or clear them all. initViews builds the list and asks the presenter for page 1.
 * The presenter answers through the IMyStepsView callbacks, which feed the adapter. Row taps and
 * deletes come back through OnStepItemClickListener. An EventBus ExitEvent clears the list while
 * the activity is registered, between onStart and onDestroy.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.MyStepAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.event.ExitEvent;
import com.telteza.lock.presenter.MyStepsPresenter;
import com.telteza.lock.response.MyStepListResponse;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMyStepsView;
import com.telteza.lock.widget.EmptyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStepsActivity extends MVPBaseActivity<IMyStepsView, MyStepsPresenter>
        implements MyStepAdapter.OnStepItemClickListener, IMyStepsView {
    @BindView(R.id.head_title)
    TextView titleText;

    @BindView(R.id.step_list)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.id_empty_view)
    RelativeLayout emptyView;

    /**
     * Page number sent to loadSteps; only its initial value 1 is used in this class.
     */
    private int page = 1;

    private MyStepAdapter adapter;


    @Override
    protected MyStepsPresenter createPresenter() {
        return new MyStepsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_steps;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.my_step);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);
        adapter = new MyStepAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is set, because the presenter's replies go
        // straight into it.
        presenter.loadSteps(page);
    }

    @OnClick({R.id.back_btn, R.id.clear_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.clear_btn:
                // Clearing an empty list sends no request. Otherwise every row's item id goes to
                // the presenter in a single call.
                if (adapter.getItemCount() > 0) {
                    presenter.deleteSteps(adapter.getItemIds());
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showSteps(List<MyStepListResponse.Step> steps, int code) {
        // A null list leaves the rows as they are; the code argument is not consulted.
        if (steps != null) {
            adapter.addSteps(steps);
        }
    }

    @Override
    public void showEmptySteps() {
        adapter.clearSteps();
    }

    @Override
    public void removeStep(int position) {
        adapter.removeStep(position);
    }

    @Override
    public void onStepClick(MyStepListResponse.Step step) {
        Intent intent = new Intent(this, LockServiceDetailActivity.class);
        intent.putExtra("itemId", step.getItemId());
        startActivity(intent);
    }

    @Override
    public void onStepDelete(MyStepListResponse.Step step, int position) {
        // A single delete reuses the array-based presenter call with one id. It also passes the
        // row position, the same kind of index that removeStep takes.
        presenter.deleteStep(new long[]{step.getItemId()}, position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground, and EventBus rejects
        // registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding on to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        // Only an event with exit set empties the list; other events are ignored.
        if (event.exit) {
            adapter.clearSteps();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onAuthorError() {
        // An authorization failure reported by the presenter ends the session through forceLogout.
        forceLogout();
    }
}
