package com.telteza.lock.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Lays the list out and returns the row view at the adapter position. */
    static View row(RecyclerView list, int position) {
        TestSupport.idle();
        layout(list, 1920 * 4);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
