/*
 * Static helpers that act as the user for the account tests: typing sets a view's text, tapping
 * goes through TestSupport.click, toast reads the latest toast Robolectric recorded, and mineTab
 * opens the app on its Mine tab.
 */
package com.telteza.lock.account;


import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteza.lock.R;
import com.telteza.lock.StartApp;
import com.telteza.lock.TestSupport;
import com.telteza.lock.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

/** Test helper, not a test: a user's taps and typing, and the screen a tap opened. */
final class Ui {

    private Ui() {
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        TestSupport.click(screen.findViewById(id));
    }

    /** The app started to its main screen, on the Mine tab. */
    static MainActivity mineTab() {
        // The third item in the bottom navigation container is the Mine tab; idling after the tap
        // lets its content settle before returning.
        MainActivity main = StartApp.start();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        TestSupport.idle();
        return main;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
