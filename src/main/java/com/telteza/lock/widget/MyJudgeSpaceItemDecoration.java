/*
 * Adds spacing above every item, the first included; super sets all other sides to zero.
 */
package com.telteza.lock.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyJudgeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    public MyJudgeSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = spacing;
    }
}
