/*
 * Lists placeholder entries in a RecyclerView. initViews builds six strings, gives them to
 * MyJudgeAdapter with this activity as its item listener, and adds a spacing decoration. Item
 * clicks reach onItemClick, which passes the item on to onItemSelected, and the back button
 * finishes the activity. The presenter is created through createJudgePresenter but receives no
 * calls here.
 */
package com.telteza.lock.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.MyJudgeAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.MyJudgePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IMyJudgeView;
import com.telteza.lock.widget.MyJudgeSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的评论
 */
public class MyJudgeActivity extends MVPBaseActivity<IMyJudgeView, MyJudgePresenter> implements
        OnItemClickListener<String>, IMyJudgeView {
    @BindView(R.id.header_title)
    TextView titleText;

    private MyJudgeAdapter adapter;

    @BindView(R.id.my_judge_rv)
    RecyclerView recyclerView;

    @OnClick({
            R.id.back_img_btn
    })
    public void click(View v) {
        if (v.getId() == R.id.back_img_btn) {
            finish();
        }
    }

    /**
     * Receives the clicked item as its string, such as "item3", and hands it to onItemSelected.
     */
    @Override
    public void onItemClick(String item) {
        onItemSelected(item);
    }

    @Override
    protected MyJudgePresenter createPresenter() {
        return createJudgePresenter();
    }

    @Override
    protected void initViews() {
        // Uses the same my_evaluate title string as MyEvaluateActivity.
        titleText.setText(R.string.my_evaluate);
        // 模拟数据
        List<String> items = new ArrayList<String>();
        // Labels start at 1, so i from 0 to 5 yields "item1" through "item6".
        for (int i = 0; i < 6; i++) {
            items.add("item" + (i + 1));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MyJudgeAdapter(items);
        // This listener is the only path by which item clicks reach this activity.
        adapter.setListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new MyJudgeSpaceItemDecoration(20));
        recyclerView.setAdapter(adapter);
    }

    protected MyJudgePresenter createJudgePresenter() {
        return new MyJudgePresenter(this);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void onItemSelected(String selected) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_judge;
    }

}
