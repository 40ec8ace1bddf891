/*
 * Lists knowledge articles. initViews sets up the RecyclerView with a KnowledgeAdapter, makes this
 * activity the adapter's item listener, and asks SecureKnowledgePresenter for one page. The
 * presenter answers through showLoading, hideLoading and showKnowledgeList. Tapping an item opens
 * KnowledgeDetailActivity with that Knowledge object in the "item" extra.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.adapter.KnowledgeAdapter;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.model.Knowledge;
import com.telteza.lock.presenter.SecureKnowledgePresenter;
import com.telteza.lock.view.ISecureKnowledgeView;
import com.telteza.lock.widget.MyJudgeSpaceItemDecoration;

import java.util.List;

public class SecureKnowledgeActivity extends MVPBaseActivity implements OnItemClickListener<Knowledge>, ISecureKnowledgeView {

  @BindView(R.id.head_title)
  TextView titleText;
  @BindView(R.id.more_btn)
  ImageView moreBtn;
  @BindView(R.id.knowledge_rv)
  RecyclerView knowledgeRV;
  private KnowledgeAdapter knowledgeAdapter;
  /**
   * Neither value is changed in this class, so the only request made is page 1 with 10 entries.
   */
  private int pageIndex = 1, pageSize = 10;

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
    return R.layout.activity_secure_knowledge;
  }

  @Override
  protected void initViews() {
    titleText.setText("知识百科");
    LinearLayoutManager manager = new LinearLayoutManager(this);
    knowledgeAdapter = new KnowledgeAdapter();
    // The adapter reports taps to onItemClick below, because this activity implements
    // OnItemClickListener<Knowledge>.
    knowledgeAdapter.setListener(this);
    knowledgeRV.setLayoutManager(manager);
    knowledgeRV.addItemDecoration(new MyJudgeSpaceItemDecoration(10));
    // The adapter is attached before the load request that follows, so showKnowledgeList always
    // has an adapter to fill.
    knowledgeRV.setAdapter(knowledgeAdapter);
    ((SecureKnowledgePresenter) presenter).loadKnowledgeList(pageIndex, pageSize);
  }

  @Override
  protected SecureKnowledgePresenter createPresenter() {
    return new SecureKnowledgePresenter(this);
  }

  @Override
  public void showMessage(String msg) {

  }

  @Override
  public void onItemClick(Knowledge object) {
    Intent intent = new Intent(this, KnowledgeDetailActivity.class);
    // Passing the object as an extra requires Knowledge to be Serializable or Parcelable, and the
    // detail screen reads it under the key "item".
    intent.putExtra("item", object);
    startActivity(intent);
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
  public void showKnowledgeList(List<Knowledge> knowledgeList) {
    // A null result leaves the adapter's current contents unchanged.
    if (knowledgeList != null) {
      knowledgeAdapter.setKnowledgeList(knowledgeList);
    }
  }
}
