/*
 * A two-button dialog built from the dialog_commom layout that touches outside do not close. The
 * message comes from the constructor and the title from setTitleText; both are copied into the
 * views once in onCreate. Submit reports true and leaves the dialog open, while cancel reports
 * false and then dismisses.
 */
package com.telteza.lock.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telteza.lock.R;

/**
 * 自定义dialog
 */

public class MyDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView titleView, messageView, submitButton, cancelButton;

    private String title;
    private String message;

    private String submitText, cancelText;

    private OnCloseListener listener;

    /**
     * Must be called before the dialog is first shown, since initViews reads title only once;
     * returns this so it can be chained after the constructor.
     */
    public MyDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public MyDialog(Context context, int theme, String message, OnCloseListener listener) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        this.setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        messageView = findViewById(R.id.content);
        titleView = findViewById(R.id.title);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        messageView.setText(message);

        // Null or empty texts keep whatever the layout already shows.
        if (!TextUtils.isEmpty(submitText)) {
            submitButton.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The dialog is not dismissed here, so the listener must dismiss it when needed.
                if (listener != null) listener.onClose(this, true);
                break;

            case R.id.cancel:
                if (listener != null) listener.onClose(this, false);
                this.dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnCloseListener {
        void onClose(Dialog dialog, boolean confirm);
    }
}
