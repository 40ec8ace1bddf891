/*
 * A focusable popup whose content is a vertical LinearLayout built once in the constructor from
 * the Builder, with one TextView per MenuItem. Every option except the click listener is copied at
 * build time; the listener is read from the Builder on each tap. Showing through
 * showAsDropDown(View) can dim the activity's window, and any dismissal puts full opacity back.
 */
package com.telteza.righttopmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu under the top-right button: one row per MenuItem; a tap closes the menu and
 * reports the row's position. Built with a Builder and shown with showAsDropDown(anchor).
 */
public class RightTopMenu extends PopupWindow {
    private Activity activity;
    private boolean dimBackground;

    private RightTopMenu(Builder builder) {
        super(new LinearLayout(builder.activity), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = builder.activity;
        dimBackground = builder.dimBackground;
        LinearLayout layout = (LinearLayout) getContentView();
        layout.setOrientation(LinearLayout.VERTICAL);
        // 10 dp converted to pixels, for example 20 px at density 2. Rows get twice that on the
        // left, three times on the right, and once above, below and between icon and text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        for (int i = 0; i < builder.menuItems.size(); i++) {
            MenuItem item = builder.menuItems.get(i);
            TextView row = new TextView(activity);
            row.setText(item.getText());
            row.setTextColor(item.getTextColor());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding * 2, padding, padding * 3, padding);
            // Each row's lambda needs its own final copy of the index.
            final int position = i;
            row.setOnClickListener(v -> {
                // The menu closes before the listener learns of the tap; builder.listener is read
                // here, so one set on the Builder after build still counts.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onMenuItemClick(position);
                }
            });
            layout.addView(row);
        }
        // 0 means no resource was given, and a white background is used instead.
        if (builder.backgroundResource != 0) {
            setBackgroundDrawable(activity.getResources().getDrawable(builder.backgroundResource));
        } else {
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        setOutsideTouchable(true);
        // Applied only when asked for and non-zero; otherwise the popup keeps its default
        // animation.
        if (builder.needAnimationStyle && builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // Runs on every dismissal, dimmed or not, and always restores 1.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (dimBackground) {
            setBackgroundAlpha(0.7f);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, 0.7 while dimmed, which fades everything
        // behind the popup.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public static class Builder {
        private Activity activity;
        private boolean dimBackground;
        private boolean needAnimationStyle;
        private int animationStyle;
        private int backgroundResource;
        /**
         * Empty by default, giving an empty menu; setMenuItems replaces it with the caller's own
         * list.
         */
        private List<MenuItem> menuItems = new ArrayList<>();
        private OnMenuItemClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Darkens the activity while the menu shows.
         */
        public Builder dimBackground(boolean dim) {
            dimBackground = dim;
            return this;
        }

        public Builder needAnimationStyle(boolean need) {
            needAnimationStyle = need;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            animationStyle = style;
            return this;
        }

        public Builder setMenuItems(List<MenuItem> items) {
            menuItems = items;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnMenuItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder backgroundResource(int resId) {
            backgroundResource = resId;
            return this;
        }

        public RightTopMenu build() {
            return new RightTopMenu(this);
        }
    }
}
