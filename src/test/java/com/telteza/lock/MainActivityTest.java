/*
 * Starts the app against TestServer, then checks the bottom bar. It expects three tab views and
 * the first tab's fragment shown at start, and taps on the second and third tab must each show
 * their fragment.
 */
package com.telteza.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.telteza.lock.activity.MainActivity;
import com.telteza.lock.fragment.IndexFragment;
import com.telteza.lock.fragment.MyFragment;
import com.telteza.lock.fragment.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: App, the splash screen, then the main screen with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsToMainScreenAndSwitchesTabs() {
        TestServer.start();
        MainActivity main = StartApp.start();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        assertEquals(3, tabs.getChildCount());
        assertTrue(visible(main, IndexFragment.class));

        tabs.getChildAt(1).performClick();
        // The switch is seen only after queued main-looper work, such as the fragment transaction,
        // has run.
        TestSupport.idle();
        assertTrue(visible(main, OrderFragment.class));

        tabs.getChildAt(2).performClick();
        TestSupport.idle();
        assertTrue(visible(main, MyFragment.class));
    }

    private static boolean visible(MainActivity main, Class<?> type) {
        // Looks at the first fragment of that type only. It counts when added, visible and with
        // its root view VISIBLE; a type with no fragment gives false.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.isVisible() && fragment.getView().getVisibility() == View.VISIBLE;
        }
        return false;
    }
}
