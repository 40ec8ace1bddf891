/*
 * Builds the popup's content in code as a vertical LinearLayout of three centered text buttons.
 * Each click dismisses the window and then calls the matching PictureCallBack method. The activity
 * is kept so every button can be created from it and sized in dp from its resources.
 */
package com.telteza.lock.view.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet to get a picture: 拍照, 从相册选择, 取消. Each choice closes the sheet first.
 */
public class SelectPicturePopupWindow extends PopupWindow {
    private Activity activity;

    public SelectPicturePopupWindow(Activity activity, PictureCallBack callBack) {
        // The LinearLayout is handed to super before this.activity is set; focusable true lets the
        // popup take key focus, so the back key dismisses it.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Must be set before the addButton calls below, because addButton reads activity.
        this.activity = activity;
        LinearLayout layout = (LinearLayout) getContentView();
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "拍照", v -> {
            dismiss();
            callBack.requestCameraPermission();
        });
        addButton(layout, "从相册选择", v -> {
            dismiss();
            callBack.openGallery();
        });
        addButton(layout, "取消", v -> dismiss());
        // A background drawable is set so that touches outside the popup dismiss it, as
        // setOutsideTouchable asks.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    private void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        // 14dp converted to pixels for the screen density: at density 3.0 this gives 42 px of top
        // and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(listener);
        layout.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the sheet at the bottom of the window parent belongs to.
     */
    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface PictureCallBack {
        void requestCameraPermission();

        void openGallery();
    }
}
