package com.telteza.lock.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.StartApp;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Test helper, not a test: a user's taps and typing, and the screen a tap opened. */
final class Ui {

    private Ui() {
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper run: the bound clicks take no second tap until it has run. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestSupport.idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The app started to its main screen, on the Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = StartApp.start();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        TestSupport.idle();
        return main;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen the last tap on from asked for, with its intent, and checks it is of that type. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
