package com.telteza.lock.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telteza.lock.TestSupport;

/** Test helper, not a test: rows of a RecyclerView as a user sees them, laid out on a phone-sized screen. */
final class Ui {

    private Ui() {
    }

    /** Lays the list out and returns the row view at the adapter position. */
    static View row(RecyclerView list, int position) {
        TestSupport.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 4);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
