/*
 * Feedback screen with a header title, a text box and three buttons. FeedBackActivity_ViewBinding
 * binds the views and routes the back, submit and upload buttons into the two click methods here.
 */
package com.telteza.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.presenter.FeedBackPresenter;
import com.telteza.lock.view.IFeedBackView;

public class FeedBackActivity extends MVPBaseActivity implements IFeedBackView {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.feedback_edit)
    EditText feedBaskEdit;

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    /**
     * Submit and upload share one handler and are told apart by the clicked view's id. Any other
     * id falls through the switch without effect.
     */
    @OnClick({R.id.feedback_commit_btn, R.id.upload_img_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.feedback_commit_btn:

                break;

            case R.id.upload_img_btn:

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.feed_back);
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new FeedBackPresenter(this);
    }

    @Override
    public void showMessage(String message) {

    }
}
