/*
 * Draws the list, then paints the first visible row's section header over its top. That view is
 * never a child of the list, so it is measured, laid out and drawn by hand here. It is rebuilt,
 * reusing the old view, only when the top section changes.
 */
package com.telteza.lock.view.third.linkage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView of a MainSectionedAdapter that keeps the header of the top section pinned at its
 * top; the next section's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {
    private View pinnedHeader;
    private int pinnedSection = -1;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof MainSectionedAdapter) || getChildCount() == 0) {
            return;
        }
        MainSectionedAdapter adapter = (MainSectionedAdapter) getAdapter();
        int first = getFirstVisiblePosition();
        int section = adapter.getSectionForPosition(first);
        if (section < 0) {
            return;
        }
        if (pinnedHeader == null || section != pinnedSection) {
            pinnedHeader = adapter.getHeaderView(section, pinnedHeader, this);
            // Exact list width, natural height; this manual measure and layout is all the sizing
            // the detached view gets.
            pinnedHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedHeader.layout(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
            pinnedSection = section;
        }
        int offset = 0;
        // Child 1 holds position first + 1. When it is a header whose top is within the pinned
        // header's height, the pinned one shifts up by the overlap: a 40 px header with the next
        // header's top at 25 is drawn at -15.
        View next = getChildAt(1);
        if (next != null && adapter.isSectionHeader(first + 1) && next.getTop() < pinnedHeader.getHeight()) {
            offset = next.getTop() - pinnedHeader.getHeight();
        }
        canvas.save();
        canvas.translate(0, offset);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }
}
