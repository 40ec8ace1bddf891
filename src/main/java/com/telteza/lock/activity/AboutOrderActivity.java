/*
 * Screen that lists order questions: initViews builds three entries from string resources and
 * hands them to a ToggleAdapter on a vertical RecyclerView. The presenter comes from newPresenter
 * through createPresenter. The only click handled is the back button, which closes the screen.
 */
package com.telteza.lock.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.ToggleAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.AboutOrderPresenter;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IAboutOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutOrderActivity extends MVPBaseActivity<IAboutOrderView, AboutOrderPresenter>
        implements IAboutOrderView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.order_question_rv)
    RecyclerView orderQuestionRV;

    private ToggleAdapter toggleAdapter;
    private List<Map<String,String>> questionList;

    @Override
    protected AboutOrderPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.back_img_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_img_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.order_question);
        questionList = new ArrayList<>();
        // Each of the three maps holds the same title and content strings under the keys title and
        // content, so all entries are identical.
        for (int i = 0; i < 3; i++) {
            Map<String,String> questionMap = new HashMap<>();
            questionMap.put("title",getResources().getString(R.string.question_title));
            questionMap.put("content",getResources().getString(R.string.question_content));
            questionList.add(questionMap);
        }
        toggleAdapter = new ToggleAdapter(questionList);
        // A LinearLayoutManager built from only a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        orderQuestionRV.setLayoutManager(layoutManager);
        orderQuestionRV.setAdapter(toggleAdapter);
    }

    protected AboutOrderPresenter newPresenter() {
        return new AboutOrderPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_order;
    }

}
