/*
 * Shows a fee-addition dialog with a close button, a service-type radio group and an amount field;
 * touches outside do not close it. Confirm strips spaces from the amount, rejects empty or
 * unparsable input with a toast, and otherwise passes the parsed fee and a service-type code to
 * OnDialogListener. The dialog stays open after confirm; the listener receives it and decides
 * whether to dismiss.
 */
package com.telteza.lock.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telteza.lock.R;
import com.telteza.lock.utils.ToastUtils;

/**
 * 服务费追加dialog
 */

public class FeeAdditionDialog extends Dialog implements View.OnClickListener{

    private Context context;

    private ImageView closeButton;
    private RadioGroup serviceTypeGroup;
    private EditText feeEditText;
    private RadioButton doorServiceButton, shopServiceButton;
    private Button confirmButton;

    private OnDialogListener listener;

    /**
     * -1 when the door-service button is checked, 1 otherwise, including when neither button is
     * checked.
     */
    private byte serviceType;

    public FeeAdditionDialog(Context context, int theme, OnDialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fee_addition_dialog_layout);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        serviceTypeGroup = findViewById(R.id.service_type_layout);
        feeEditText = findViewById(R.id.fee_addition_edit);
        doorServiceButton = findViewById(R.id.door_service);
        shopServiceButton = findViewById(R.id.shop_service);

        confirmButton = findViewById(R.id.confirm_addition);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;

            case R.id.confirm_addition:
                // Only plain spaces are removed, e.g. " 1 2.5" becomes "12.5"; other whitespace
                // reaches the parser.
                String feeText = feeEditText.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(feeText)) {
                    ToastUtils.showToast("金额不能为空");
                } else {
                    double fee;
                    try {
                        fee = Double.parseDouble(feeText);
                    } catch (NumberFormatException e) {
                        // e.g. a lone "." that the decimal keyboard lets through
                        ToastUtils.showToast("请输入正确的金额");
                        break;
                    }
                    // Set only after the amount parses, so a rejected amount leaves the previous
                    // value and skips the listener.
                    serviceType = (byte) (doorServiceButton.isChecked() ? -1 : 1);

                    if (listener != null) listener.onConfirm(this, serviceType, fee);
                }
                break;

            default:
                break;
        }
    }

    public interface OnDialogListener {
        void onConfirm(Dialog dialog, byte serviceType, double fee);
    }
}
