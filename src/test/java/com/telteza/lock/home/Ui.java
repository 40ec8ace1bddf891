/*
 * Test helper that gives views a fixed 1080-pixel-wide layout, so RecyclerView rows exist and can
 * be found or dragged without a real window. layout(Activity) runs pending looper work first and
 * then lays out the decor view at 1080 by 1920. row builds on layout, and pullDown builds on row
 * to feed a complete drag gesture.
 */
package com.telteza.lock.home;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.telteza.lock.TestSupport;

/** Test helper, not a test: rows of a RecyclerView as a user sees them, laid out on a phone-sized screen. */
final class Ui {

    private Ui() {
    }

    /** Lays the screen out on a phone-sized window, as a frame does (a ViewPager adds its pages then). */
    static void layout(android.app.Activity screen) {
        TestSupport.idle();
        layout(screen.getWindow().getDecorView(), 1920);
    }

    static void layout(View view, int height) {
        // EXACTLY specs force the width to 1080 and the height to the given value whatever the
        // view asks for, so every run lays out the same.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Lays the list out and returns the row view at the adapter position. */
    static View row(RecyclerView list, int position) {
        TestSupport.idle();
        // A height of 7680 (four screens) binds more rows than one screen would, so
        // findViewHolderForAdapterPosition finds a holder instead of null for positions further
        // down.
        layout(list, 1920 * 4);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger dragging the list down from its top and letting go: XRecyclerView's pull to refresh. */
    static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        row(list, 0);
        long t = SystemClock.uptimeMillis();
        // The moves go to 20, 120, 220 and then 1400, 10 ms apart, ending 1380 pixels below where
        // the finger went down.
        float[] ys = {20, 120, 220, 1400};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 1400, 0));
    }
}
