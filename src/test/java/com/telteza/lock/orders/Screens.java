/*
 * Helpers the order tests share. They count a RecyclerView's rows from its adapter, lay the list
 * out so a row's view exists, wait for a showing dialog of one exact class, and tap only after the
 * main looper has run what is pending.
 */
package com.telteza.lock.orders;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import com.telteza.lock.TestSupport;


import org.robolectric.shadows.ShadowDialog;

/** Test helper, not a test: the rows of a list as the screen lays them out; the dialog a tap opens. */
final class Screens {

    private Screens() {
    }

    /** How many rows the list's adapter holds. */
    static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty, so polls such as rows > 0 keep waiting.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out on a tall screen and returns the view of adapter row i. */
    static View row(RecyclerView list, int i) {
        // An exact 1080 by 20000 pixel layout binds every row that fits. A row beyond that height
        // has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for a dialog of exactly this class to show (the progress dialog is another) and returns it. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // The class is compared with ==, so a subclass of type does not match.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getClass() == type && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Taps a view as a user does, a while after any earlier tap: ButterKnife's click listeners ignore
     * taps until the main looper runs the "enable again" it posted at the last tap.
     */
    static void tap(View view) {
        TestSupport.idle();
        view.performClick();
    }
}
