/*
 * Article detail screen. initViews reads a Knowledge object from the launching intent and fills
 * the view-count, date and title text views. It then loads the article's desc value as a URL in a
 * WebView built in code and added to the container layout. The header title is hidden. onDestroy
 * removes and tears down that WebView before the base class's onDestroy runs.
 */
package com.telteza.lock.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telteza.lock.R;
import com.telteza.lock.base.MVPBaseActivity;
import com.telteza.lock.model.Knowledge;
import com.telteza.lock.presenter.KnowledgeDetailPresenter;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IKnowledgeDetailView;

public class KnowledgeDetailActivity extends MVPBaseActivity implements IKnowledgeDetailView {

    @BindView(R.id.header_title)
    TextView titleText;

    @BindView(R.id.container)
    LinearLayout containerLayout;
    @BindView(R.id.scan_num)
    TextView scanNum;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.titlte)
    TextView title;

    /**
     * Set from the intent extra in initViews and read by the lines that follow it there.
     */
    private Knowledge knowledge;
    /**
     * Created in initViews rather than taken from the layout, so this class handles its teardown
     * in onDestroy.
     */
    private WebView webView;

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.back_img_btn)
    public void back(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected void initViews() {
        // The header title is hidden; the article's title goes into the title view instead.
        titleText.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra under key "item" must be a serialized Knowledge, or the cast throws.
            knowledge = (Knowledge) intent.getSerializableExtra("item");
            // String.valueOf turns the count into text, so 42 becomes "42".
            scanNum.setText(String.valueOf(knowledge.getScanNum()));
            time.setText(knowledge.getCreated());
            title.setText(knowledge.getTitle());
        }

        webView = new WebView(this);
        // 禁止webview中垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 禁止webview中水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // desc is passed straight to loadUrl, so its value is treated as a URL to load.
        webView.loadUrl(knowledge.getDesc());
        containerLayout.addView(webView);
    }


    @Override
    protected KnowledgeDetailPresenter createPresenter() {
        return new KnowledgeDetailPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from the layout before its history and cache are cleared and it
        // is destroyed. The cache clearing includes files on disk.
        containerLayout.removeAllViews();
        // The null check covers a destroy that happens before initViews has created the WebView.
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
