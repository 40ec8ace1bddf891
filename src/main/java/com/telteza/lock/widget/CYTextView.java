package com.telteza.lock.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * TextView that can re-break its text by measured character width once its width is known after
 * layout.
 */
public class CYTextView extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener{

    private boolean autoSplitEnabled = true;

    public CYTextView(Context context) {
        super(context);
    }

    public CYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否自动分割文本
     * @param autoSplitEnabled
     */
    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }

    public void setAutoSplitText(String text) {
        setText(text);
        if (this.autoSplitEnabled) {
            // Width is only known after layout, so splitting waits for the next global layout;
            // onGlobalLayout removes this listener, so it runs once per call.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    /**
     * 自动分割文本
     * @param view 显示文字的控件，例如TextView
     */
    private void wrapText(TextView view) {
        String oldText = view.getText().toString();
        Paint textPaint = view.getPaint();
        // Space available for text excludes padding; before layout the width is 0, so the text is
        // left unchanged.
        float textWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (textWidth > 0) {
            StringBuilder newText = new StringBuilder();
            // Dropping "\r" makes "\r\n" endings count as a single break. The limit -1 keeps
            // trailing empty lines.
            String[] lines = oldText.replaceAll("\r", "").split("\n", -1);
            for (String line : lines) {
                float lineWidth = textPaint.measureText(line);
                if (lineWidth <= textWidth) {
                    newText.append(line);
                } else {
                    float width = 0;
                    int i = 0;
                    // Characters are added while the running width stays below the limit. At the
                    // limit a break is inserted and i-- re-reads the same character at the start
                    // of the new line. A character that starts a line is always added, so one
                    // wider than the whole line gets a line of its own.
                    while (i != line.length()) {
                        char letter = line.charAt(i);
                        float letterWidth = textPaint.measureText(String.valueOf(letter));
                        width += letterWidth;
                        if (width < textWidth || width == letterWidth) {
                            newText.append(letter);
                        } else {
                            newText.append("\n");
                            i--;
                            width = 0f;
                        }
                        i++;
                    }
                }
                // Every source line gets a trailing "\n". The one after the last line is removed
                // below, e.g. "a\nb" gives "a\nb\n", then "a\nb", and "a\n" gives "a\n\n", then "a\n".
                newText.append("\n");
            }
            // 把结尾多余的\n去掉
            newText.deleteCharAt(newText.length() - 1);
            // Empty text splits to [""], which ends up "" again, so nothing is set.
            if (!TextUtils.isEmpty(newText.toString()))
                view.setText(newText.toString());
        }
    }

    @Override
    public void onGlobalLayout() {
        wrapText(this);

        // setText above triggers another layout. Removing the listener keeps the already-split
        // text from being split again.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
