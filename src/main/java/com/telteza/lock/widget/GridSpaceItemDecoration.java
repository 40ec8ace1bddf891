/*
 * Gives every item a bottom gap of spacing and splits spacing across two columns: even positions
 * get half on the right, odd ones half on the left, e.g. spacing 20 gives 10 each side.
 */
package com.telteza.lock.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.right = spacing / 2;
        }else{
            outRect.left = spacing / 2;
        }
    }
}
