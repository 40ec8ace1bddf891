/*
 * Shows the user agreement from a bundled HTML asset in a WebView under a title bar with a back
 * button.
 */
package com.telteza.lock.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telteza.lock.R;

public class UserAgreementActivity extends AppCompatActivity {

    @BindView(R.id.header_title)
    TextView titleText;
    @BindView(R.id.user_agreement_webview)
    WebView  mWebView;
    private Unbinder unbinder;

    @OnClick(R.id.back_img_btn)
    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must follow setContentView so the views exist, and loadAgreement uses the bound
        // fields, so it must come after binding.
        unbinder = ButterKnife.bind(this);
        loadAgreement();
    }

    private void loadAgreement() {
        titleText.setText(R.string.user_agreement);
        mWebView.loadUrl("file:///android_asset/user_agreement.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references taken in onCreate.
        unbinder.unbind();
    }


}
