/*
 * Lays children out as a flow: left to right, starting a new row when the next child with its
 * margins would pass the right padding. onMeasure sums row widths and heights to size the group,
 * and onLayout applies the same wrap test to place each child. Both cast child params to
 * MarginLayoutParams, which RadioGroup.LayoutParams satisfies.
 */
package com.telteza.lock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * 自动流式布局的RadioGroup
 */
public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Children are measured with the group's own specs; margins are added to their sizes
        // afterwards.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 宽度和高度
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // E.g. selfWidth 300, padding 10+10, three children 120 wide: 140 and 260 fit, the
            // third gives 380 and starts row two, so width becomes 240 and row one's height is
            // added.
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > selfWidth) {
                // 换行
                width = Math.max(lineWidth, width);
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = childHeight;

            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // 处理最后一个
            if (i == childCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }

        }

        width += getPaddingLeft() + getPaddingRight();

        height += getPaddingTop() + getPaddingBottom();

        // EXACTLY uses the given size; AT_MOST and UNSPECIFIED use the content size, which is not
        // clamped to the AT_MOST limit.
        int wRealWidth = selfWidthMode == MeasureSpec.EXACTLY ? selfWidth
                : width;
        int wRealHeight = selfHeightMode == MeasureSpec.EXACTLY ? selfHeight
                : height;

        setMeasuredDimension(wRealWidth, wRealHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int lineHeight = 0;

        int tempWidth = getPaddingLeft();
        int tempHeight = getPaddingTop();

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) view
                    .getLayoutParams();
            // Adding right padding here matches onMeasure's test, because tempWidth already starts
            // at the left padding.
            int tempWidthChild = (lp.leftMargin + view.getMeasuredWidth() + lp.rightMargin + getPaddingRight());

            if (tempWidthChild + tempWidth > r - l) {
                // 换行
                tempWidth = getPaddingLeft();
                tempHeight += lineHeight;
                // A new row starts with this child's full height including margins.
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin
                        + lp.bottomMargin;

            } else {
                lineHeight = Math.max(
                        lineHeight,
                        view.getMeasuredHeight() + lp.topMargin
                                + lp.bottomMargin);
            }

            int width = tempWidth + lp.leftMargin;
            int height = tempHeight + lp.topMargin;

            view.layout(width, height, width + view.getMeasuredWidth(), height + view.getMeasuredHeight());

            // Moves the cursor past this child and its margins for the next one.
            tempWidth += lp.leftMargin + view.getMeasuredWidth() + lp.rightMargin;

        }
    }
}
