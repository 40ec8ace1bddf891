/*
 * Seller FAQ page built entirely from local string resources. initViews builds four question
 * entries and shows them through a ToggleAdapter in a vertical list. The presenter is created but
 * receives no calls in this class, and any message it sends comes back as a toast.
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
import com.telteza.lock.presenter.SellerPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.ISellerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerActivity extends MVPBaseActivity implements ISellerView {

  @BindView(R.id.header_title)
  TextView titleText;
  @BindView(R.id.business_rv)
  RecyclerView businessRV;
  private ToggleAdapter toggleAdapter;

  /**
   * Each entry is a map with the keys "title" and "content", filled in initViews.
   */
  private List<Map<String, String>> questionList;

  @OnClick(R.id.back_img_btn)
  public void click(View view) {
    switch (view.getId()) {
      case R.id.back_img_btn:
        finish();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_seller;
  }

  @Override
  protected void initViews() {
    titleText.setText("我是商家");

    questionList = new ArrayList<>();
    // All four entries use the same question_title_01 and question_content_01 strings, so the list
    // shows one question repeated four times.
    for (int i = 0; i < 4; i++) {
      Map<String,String> map = new HashMap<>();
      map.put("title", getResources().getString(R.string.question_title_01));
      map.put("content", getResources().getString(R.string.question_content_01));
      questionList.add(map);
    }
    // The adapter takes the finished list, so all entries are added before it is created.
    toggleAdapter = new ToggleAdapter(questionList);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    businessRV.setLayoutManager(manager);
    businessRV.setAdapter(toggleAdapter);
  }

  @Override
  protected SellerPresenter createPresenter() {
    // The returned presenter gets this activity as its view.
    return new SellerPresenter(this);
  }

  @Override
  public void showMessage(String msg) {
    ToastUtils.showToast(msg);
  }
}
